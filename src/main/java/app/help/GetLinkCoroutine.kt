package app.help

import com.welremex.calbelio.ui.models.GlobalFunctions
import com.welremex.calbelio.ui.models.InfoLinkModel

// Body of the coroutine launched by HelpViewModel.getLink: sends the help page URL as an event.
internal suspend fun getLinkCoroutine(viewModel: HelpViewModel) {
    showLoading(viewModel)

    val langCode = GlobalFunctions.getAppSupportedLanguage().code
    val roleId = viewModel.loginState.roleId
    val infoLinks = viewModel.infoLinks
    val helpPart = infoLinks.linkFor(InfoLinkModel.LinkType.Help)

    // When no help link is configured the URL stays empty, yet an OpenUrl event is still sent.
    val webUrl = if (helpPart.isEmpty()) {
        ""
    } else {
        val helpUrl = "general-info$helpPart"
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

        appendQueryParams(helpUrl, queryParams = queryParams)
    }

    val intent = OpenUrl(webUrl)
    viewModel.eventChannel.send(intent)
}
