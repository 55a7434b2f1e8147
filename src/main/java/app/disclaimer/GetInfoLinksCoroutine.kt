package app.disclaimer

import com.welremex.calbelio.ui.models.GlobalFunctions
import com.welremex.calbelio.ui.models.InfoLinkModel

internal suspend fun DisclaimerViewModel.getInfoLinks() {
    // Nothing here clears the loading state. It is still shown after OpenTerms is emitted.
    showLoading()
    val language = GlobalFunctions.getAppSupportedLanguage().language
    val link = loginApi.getLink(InfoLinkModel.LinkType.TermsOfUse).encodeUrlInJoinLanguageId(language, ".html")
    Logger.log("getInfoLinks: newLink - $link")
    eventChannel.emit(DisclaimerEvent.OpenTerms(link))
}
