package app.ixveLia

import app.base.BaseFragViewModel
import app.facade.LoginFacade
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The welcome screen ("have a Calbelio?"): "more info" opens the MoreInfo link in the browser,
 * "start using" goes on to pairing the device.
 */
class IxveLiaViewModel(val loginFacade: LoginFacade) : BaseFragViewModel() {

    /** No replay: events come from clicks, while the screen collects. */
    val eventChannel = MutableSharedFlow<IxveLiaEvent>()

    @JvmField
    val eventFlow = eventChannel.asSharedFlow()
}
