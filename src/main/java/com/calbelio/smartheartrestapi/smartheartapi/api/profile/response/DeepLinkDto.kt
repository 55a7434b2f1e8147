/*
 * Serializable holder of optional patient fields plus a requestcontext value. Every property
 * defaults to null, so JSON lacking any key still decodes. Only patientId and patientFirstName can
 * be reassigned after creation.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.response

import kotlinx.serialization.Serializable

@Serializable
data class DeepLinkDto(
    var patientId: String? = null,
    var patientFirstName: String? = null,
    val patientLastName: String? = null,
    val patientGender: String? = null,
    val patientBeltSize: String? = null,
    val patientBirthDate: String? = null,
    val patientHasPacemaker: Boolean? = null,
    val requestcontext: String? = null
)
