/*
 * Same envelope shape as PostUserProfilesDto: one UserProfileDto serialized under "response".
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.response

import kotlinx.serialization.Serializable

@Serializable
data class PutUserProfileDto(
    val response: UserProfileDto
)
