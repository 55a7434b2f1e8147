/*
 * Serializable wrapper that nests a single UserProfileDto under the JSON key "response".
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.response

import kotlinx.serialization.Serializable

@Serializable
data class PostUserProfilesDto(
    val response: UserProfileDto
)
