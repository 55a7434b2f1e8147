package app.help

import com.welremex.calbelio.ui.models.GlobalFunctions
import com.welremex.calbelio.ui.models.InfoLinkModel
import com.calbelio.smartheartrestapi.smartheartapi.geStaticUrl
import com.calbelio.smartheartrestapi.smartheartapi.withQueryParams

// Body of the coroutine the help screen launches: sends the help page URL as an event.
suspend fun getLinkCoroutine(viewModel: HelpViewModel) {
    viewModel.showLoading()

    val langCode = GlobalFunctions.INSTANCE.appSupportedLanguage.code
    val roleId = viewModel.loginState.level
    val infoLinks = viewModel.loginApi
    val helpPart = infoLinks.getLink(InfoLinkModel.LinkType.Help)

    // When no help link is configured the URL stays empty, yet an OpenUrl event is still sent.
    val webUrl = if (helpPart.isEmpty()) {
        ""
    } else {
        // The help link is a path on the static host.
        val helpUrl = geStaticUrl("general-info$helpPart")
        // Always false in this build
        val isDev = "prod" == "qa"

        // Every value is a string: roleId and the dev flag are converted with toString.
        val queryParams = mapOf(
            "roleId" to roleId.toString(),
            "lang" to langCode,
            "device" to "Android",
            "webview" to "true",
            "dev" to isDev.toString()
        )

        withQueryParams(helpUrl, queryParams)
    }

    val intent = HelpEvent.LoadUrl(webUrl)
    viewModel.eventChannel.send(intent)
}
