package app.disclaimer

import java.net.URLEncoder

/**
 * The address of a language's page: this base link, then the language id (URL-encoded), then the
 * suffix, e.g. "https://host/terms_" + "en" + ".html".
 */
fun String.encodeUrlInJoinLanguageId(languageId: String, suffix: String): String =
    this + URLEncoder.encode(languageId, "UTF-8") + suffix
