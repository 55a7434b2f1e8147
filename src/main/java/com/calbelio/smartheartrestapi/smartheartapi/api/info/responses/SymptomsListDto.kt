/*
 * Serializable payload whose response field holds the symptom entries, each with a name and id.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.info.responses

import kotlinx.serialization.Serializable

@Serializable
data class SymptomsListDto(
        val response: List<Response>
) {
    @Serializable
    data class Response(
            val symptomName: String,
            val symptomsId: String
    )
}
