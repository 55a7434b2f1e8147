/*
 * Serializable response envelope that pairs a nullable ApiError with a list of UserProfileDto
 * entries.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.response

import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.ApiError
import kotlinx.serialization.Serializable

@Serializable
data class UserProfilesDto(
    val error: ApiError?,
    val response: List<UserProfileDto>
)
