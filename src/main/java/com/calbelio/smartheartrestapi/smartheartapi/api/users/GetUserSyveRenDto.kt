/*
 * Describes, as kotlinx serialization classes, a response that wraps counts and an optional list
 * of ECG records, each carrying a patient profile and an optional organization.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users

import kotlinx.serialization.Serializable

@Serializable
data class GetUserSyveRenDto(
    val response: GetUserEcgDto
) {
    /**
     * A null `ecgs` differs from an empty list, so callers must check for null before iterating.
     */
    @Serializable
    data class GetUserEcgDto(
        val totalCount: Int?,
        val actualCount: Int?,
        val ecgs: List<GetEcgDto>?
    )

    /**
     * Decoding fails if any non-null field here is missing or null.
     */
    @Serializable
    data class GetEcgDto(
        val userId: String,
        val firstName: String,
        val lastName: String,
        val organization: OrganizationDto?,
        val profile: EcgProfile,
        val ecgId: String,
        val deviceSN: String,
        val ecgDateTime: String,
        val unviewedInPortal: Boolean,
        val isSaved: Boolean,
        val isPriority: Boolean,
        val minutesRemaining: Int?,
        val hasFindings: Boolean,
        val hasInterpretation: Boolean,
        val isApproved: Boolean
    )

    /**
     * `gender` is kept as a raw Int code.
     */
    @Serializable
    data class EcgProfile(
        val id: String,
        val firstName: String,
        val lastName: String,
        val dateOfBirth: String,
        val mrn: String?,
        val reference: String?,
        val gender: Int,
        val email: String?,
        val phoneNumber: String
    )

}
