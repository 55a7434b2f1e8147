package app.legal

import app.base.BaseFragViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The privacy page: getInfoLinks builds the page address (the "PrivacyStatement" info link, the
 * language and ".html") and sends it as Loaded; PrivacyPageFinishedAction removes the loading
 * indicator once the web view is done.
 */
class PrivacyViewModel : BaseFragViewModel() {

    /**
     * Keeps the last state, so the address is not lost when it is ready before the screen starts
     * collecting.
     */
    val eventChannel = MutableSharedFlow<PrivacyState>(replay = 1)

    @JvmField
    val state = eventChannel.asSharedFlow()
}
