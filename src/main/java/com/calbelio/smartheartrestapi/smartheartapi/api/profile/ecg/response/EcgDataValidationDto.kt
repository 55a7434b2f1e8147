/*
 * Models an ECG validation reply; response may be null, and otherwise it carries the ECG id, an
 * unreadability flag and an instruction.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response

import kotlinx.serialization.Serializable

@Serializable
data class EcgDataValidationDto(
    val response: Response?,
){
    @Serializable
    data class Response (
        val ecgId: String,
        val isUnreadable: Boolean,
        val instruction: String,
    )
}
