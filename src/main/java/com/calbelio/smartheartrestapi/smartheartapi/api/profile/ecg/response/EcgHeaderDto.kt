/*
 * Serializable list of ECG headers returned by the profile API, and it also extends BaseError.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response

import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.BaseError
import kotlinx.serialization.Serializable

@Serializable
data class EcgHeaderDto(
    val response: List<GetEcgHeaderDto>
) : BaseError() {

    /**
     * Each entry pairs an ECG id with its date-time, both kept as plain strings with no parsing.
     */
    @Serializable
    data class GetEcgHeaderDto(
        val ecgId: String,
        val ecgDateTime: String
    )
}
