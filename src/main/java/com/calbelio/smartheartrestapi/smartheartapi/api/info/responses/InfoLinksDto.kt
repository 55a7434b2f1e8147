/*
 * Wraps a serializable list of links, each giving a link type, URL and device type.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.info.responses

import kotlinx.serialization.Serializable

@Serializable
data class InfoLinksDto(val response: List<Response>) {
    @Serializable
    data class Response(val linkType: String, val url: String, val deviceType: String)
}
