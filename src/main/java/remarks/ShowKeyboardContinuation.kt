/*
 * Shows the remark input container, focuses the field, waits 100 ms and then forces the soft
 * keyboard open. The fragment must still be attached when the delay ends, since requireContext
 * throws otherwise.
 */
package remarks

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.welremex.calbelio.ui.remarks.RemarksFragment
import kotlinx.coroutines.delay

suspend fun RemarksFragment.showKeyboard() {
    binding.mInputContainer.visibility = View.VISIBLE
    binding.mInputField.requestFocus()
    // The pause lets the focus change settle before the keyboard is requested.
    delay(100)
    if (binding.mInputField == null) return
    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).also { imm ->
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }
}
