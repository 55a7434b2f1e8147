package app.ixveLia

import app.logging.Logger
import com.welremex.calbelio.ui.models.InfoLinkModel

class OnMoreInfoClickedContinuation(private val viewModel: IxveLiaViewModel) {
    suspend operator fun invoke() {
        val staticLinks = viewModel.loginFacade.getLink(InfoLinkModel.LinkType.MoreInfo)
        Logger.log(staticLinks + "staticLinks - ")
        viewModel.eventChannel.emit(IxveLiaEvent.OpenLink(staticLinks))
    }
}
