/*
 * Shows loading, builds the terms-of-use link for the supported language code with an ".html"
 * suffix, logs it, and emits OpenTerms with it.
 */
package app.disclaimer

import com.welremex.calbelio.ui.models.GlobalFunctions
import com.welremex.calbelio.ui.models.InfoLinkModel
import logging.Logger2 as Logger

internal suspend fun DisclaimerViewModel.getInfoLinks() {
    showLoading()
    val language = GlobalFunctions.INSTANCE.appSupportedLanguage.code
    val link = loginApi6.getLink(InfoLinkModel.LinkType.TermsOfUse).encodeUrlInJoinLanguageId(language, ".html")
    Logger.log("getInfoLinks: newLink - $link")
    eventChannel.emit(DisclaimerEvent.OpenTerms(link))
}
