/*
 * Looks up the MoreInfo link, logs it and emits an OpenUrl event with it on the view model's event
 * channel.
 */
package app.ixveLia

import logging.Logger2
import com.welremex.calbelio.ui.models.InfoLinkModel

class OnMoreInfoClickedContinuation(private val viewModel: IxveLiaViewModel) {
    suspend operator fun invoke() {
        val staticLinks = viewModel.loginFacade.getLink(InfoLinkModel.LinkType.MoreInfo)
        Logger2.log("staticLinks - " + staticLinks)
        viewModel.eventChannel.emit(IxveLiaEvent.OpenUrl(staticLinks))
    }
}
