package app.legal

import bf.a_2
import com.welremex.calbelio.ui.models.GlobalFunctions
import com.welremex.calbelio.ui.models.InfoLinkModel

suspend fun PrivacyViewModel.getInfoLinks() {
    showLoading(this)
    val language = GlobalFunctions.getAppSupportedLanguage().code
    // Appends the app language code and .html to the privacy base link, e.g. base + "de" +
    // ".html".
    val newLink = "${infoLinks.getLink(InfoLinkModel.LinkType.PrivacyStatement)}${language}.html"
    a_2.a.a("getInfoLinks: newLink - $newLink")
    eventChannel.emit(InfoLinkEvent(newLink))
}
