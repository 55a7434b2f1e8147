/*
 * Serializable wrapper that nests the user details object under the single JSON key response.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.response

import com.calbelio.smartheartrestapi.smartheartapi.api.users.UserDetailsDto
import kotlinx.serialization.Serializable

@Serializable
data class LoginDto(
    val response: UserDetailsDto
)
