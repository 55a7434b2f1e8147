/*
 * Shows loading, then emits a Loaded state holding the privacy statement page for the app's
 * language.
 */
package app.legal

import timber.log.Timber
import com.welremex.calbelio.ui.models.GlobalFunctions
import com.welremex.calbelio.ui.models.InfoLinkModel

suspend fun PrivacyViewModel.getInfoLinks() {
    showLoading()
    val language = GlobalFunctions.INSTANCE.appSupportedLanguage.code
    // The language code and .html are appended straight onto the fetched link, with no separator.
    val newLink = "${loginApi.getLink(InfoLinkModel.LinkType.PrivacyStatement)}${language}.html"
    Timber.d("getInfoLinks: newLink - $newLink")
    eventChannel.emit(PrivacyState.Loaded(newLink))
}
