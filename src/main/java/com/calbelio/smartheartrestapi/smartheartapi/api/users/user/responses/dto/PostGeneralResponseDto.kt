/*
 * Serializable reply for POST calls that pairs a nullable ApiError with a nullable Boolean result.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users.user.responses.dto

import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.ApiError
import kotlinx.serialization.Serializable

/**
 * Either field can be null, so readers must check both.
 */
@Serializable
data class PostGeneralResponseDto(
    val error: ApiError?,
    val response: Boolean?
)
