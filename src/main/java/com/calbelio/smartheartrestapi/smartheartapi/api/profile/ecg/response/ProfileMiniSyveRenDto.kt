/*
 * Serializable response carrying an optional wrapper of ECG summaries plus total and returned
 * counts; it extends BaseError, and every top-level field defaults to null.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response

import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.BaseError
import kotlinx.serialization.Serializable

@Serializable
data class ProfileMiniSyveRenDto(
    val response: Ecgs? = null,
    val totalCount: Int? = null,
    val actualCount: Int? = null
): BaseError() {

    /**
     * Wraps the nested ecgs array; its list has no default, so a present response object must
     * include it.
     */
    @Serializable
    data class Ecgs(
        val ecgs: List<Response>
    )
    /**
     * No property has a default, so decoding fails when any key is missing.
     */
    @Serializable
    data class Response(
        val ecgId: String,
        val ecgDateTime: String,
        val unviewedInPortal: Boolean,
        val hasFindings: Boolean,
        val hasNewInfo: Boolean
    )

}
