/*
 * Serializable result of sending an ECG to email, holding a single success flag.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The flag maps to the JSON key "response", not "isSuccess".
 */
@Serializable
data class PostEcgToEmailDto(
    @SerialName("response") val isSuccess: Boolean
)
