package com.calbelio.smartheartrestapi.smartheartapi

import java.net.URLEncoder

/**
 * Base of the login backend. auth/init answers with the login endpoint, which is stored here (and
 * restored from the session storage on refresh). Paths are appended without a slash, so the value
 * ends with "/".
 */
var BACKEND_URL: String = ""

/**
 * Base of the ECG web service, taken from the login reply (ecgWSUrl) and kept in the session
 * storage as well.
 */
var ECG_WS_URL: String = ""

/**
 * Name of the system property that holds the static base (the host that answers auth/init before
 * any backend is known). No host is named in the code; the start and the tests set it.
 */
const val STATIC_URL_PROPERTY = "calbelio.static.url"

/**
 * Read on every call, so a value set after this file's class was loaded still applies. Empty when
 * the property is not set.
 */
val STATIC_URL: String
    get() = System.getProperty(STATIC_URL_PROPERTY) ?: ""

fun getBackendUrl(path: String): String = BACKEND_URL + path

fun geStaticUrl(path: String): String = STATIC_URL + path

fun getEcgUrl(path: String): String = ECG_WS_URL + path

/**
 * Appends the parameters as a URL-encoded query string, in map order. Parameters whose value is
 * null are left out.
 */
fun withQueryParams(url: String, params: Map<String, String?>): String {
    val query = params.entries
        .filter { it.value != null }
        .joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }
    if (query.isEmpty()) return url
    return url + (if (url.contains('?')) "&" else "?") + query
}
