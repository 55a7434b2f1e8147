package app.help

import app.base.BaseFragViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The help page: getLinkCoroutine builds the page address from the "Help" info link and sends it
 * as LoadUrl; the screen loads it in its web view and calls PageFinishedCoroutine when done.
 */
class HelpViewModel : BaseFragViewModel() {

    /**
     * A rendezvous channel: send waits until the screen collects, so the address is not lost when
     * it is ready before the screen starts collecting.
     */
    val eventChannel = Channel<HelpEvent>()

    @JvmField
    val eventFlow = eventChannel.receiveAsFlow()
}
