/*
 * Holds the recipient addresses, serialized as a JSON emails array.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.request.ecgtoemail

import kotlinx.serialization.Serializable

@Serializable
data class ShareEcgEmailsDto(
    val emails: List<String>,
)
