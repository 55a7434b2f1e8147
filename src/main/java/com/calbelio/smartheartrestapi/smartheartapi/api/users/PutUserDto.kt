/*
 * Maps a JSON body whose one "response" object carries a user's role, names, permission flags,
 * optional organization and phone number, and activation time as text.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users

import kotlinx.serialization.Serializable

@Serializable
data class PutUserDto (
    val response: Response
) {
    /**
     * Needs its own annotation, because the outer class's generated serializer requires a
     * serializer for this property type.
     */
    @Serializable
    data class Response (
        val id: String,
        val roleId: Int,
        val firstName: String,
        val lastName: String,
        val salutation: String,
        val userName: String,
        val maxProfiles: Int,
        val enabled: Boolean,
        val organization: OrganizationDto?,
        val withService: Boolean,
        val canLogIntoPortal: Boolean,
        val canViewEcgs: Boolean,
        val canEditInterpretation: Boolean,
        val canManageNonProUsers: Boolean,
        val canViewReports: Boolean,
        val phoneNumber: String?,
        val dateTimeActivated: String,
        val sendReportsByEmail: Boolean
    )
}
