package app.textinput

import android.view.View
import android.view.inputmethod.BaseInputConnection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import kotlinx.coroutines.channels.Channel

/**
 * Android-specific text input service that shows and hides the software keyboard.
 *
 * @property view The Android [View] that will host the input field
 */
internal class AndroidTextInputService(private val view: View) : TextInputService {

    private val keyboardController = InputMethodController(view.context)

    /**
     * Represents the current text field input state.
     * Contains:
     * - text: Current input text with cursor/selection information
     * - composition: Current IME composition range (e.g., partially typed CJK characters)
     */
    private var textFieldState = TextFieldValue(AnnotatedString(""), TextRange.Zero, null)

    /**
     * Built on first use without locking, so only touch it from one thread. Passing false makes it
     * a plain connection, not a full editor.
     */
    private val baseInputConnection by lazy(LazyThreadSafetyMode.NONE) { BaseInputConnection(view, false) }

    /**
     * Conflated channel of keyboard visibility requests; only the latest request is kept.
     */
    private val channel = Channel<Boolean>(Channel.CONFLATED)

    private val inputCommands: InputCommandQueue = InputCommandQueue(this)

    init {
        // Registered once, at construction. While the view holds the listener, the listener keeps
        // this service reachable.
        view.addOnAttachStateChangeListener(AttachStateListener(this))
    }

    /**
     * Runs until the channel is closed. Each pass applies at most one show or hide, taken from the
     * newest pending request.
     */
    suspend fun keyboardVisibilityEventLoop() {
        for (showKeyboard in channel) {
            // A request that arrived in the meantime replaces the one just received
            val shouldShow = channel.tryReceive().getOrNull() ?: showKeyboard
            if (shouldShow) {
                keyboardController.showSoftwareKeyboard(view)
            } else {
                keyboardController.hideSoftwareKeyboard(view.windowToken)
            }
        }
    }
}
