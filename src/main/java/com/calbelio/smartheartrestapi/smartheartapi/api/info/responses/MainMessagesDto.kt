/*
 * Serializable model of a messages response whose nested fields all default to null, so JSON keys
 * that are absent decode as null rather than failing.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.info.responses

import kotlinx.serialization.Serializable

@Serializable
data class MainMessagesDto(val response: Response) : BaseError() {

    @Serializable
    data class Response(
        val latestFirmwareVersion: String? = null,
        val latestAppVersion: String?=null,
        val hasNewEcgInfo: Boolean?=null,
        val systemMessages: List<SystemMessage>? = null
    ){

        /**
         * Each systemMessages entry decodes by the same null-default rule.
         */
        @Serializable
        data class SystemMessage(
            val title :String? = null,
            val body :String? = null,
            val bullets :List<String>? = null
        )
    }
}
