package ecgunreadable

import app.base.BaseFragViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The "ECG unreadable" screen's two actions: view the ECG anyway, or record it again. The screen
 * navigates on the events.
 */
class ActionsViewModel : BaseFragViewModel() {

    /** No replay: events come from clicks, while the screen collects. */
    val eventChannel = MutableSharedFlow<ActionsEvent>()

    @JvmField
    val eventFlow = eventChannel.asSharedFlow()
}
