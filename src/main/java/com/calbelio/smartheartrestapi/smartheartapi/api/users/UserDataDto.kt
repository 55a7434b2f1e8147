/*
 * Serializable wrapper that maps the JSON key response onto a UserDetailsDto property.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserDataDto(
    @SerialName("response")
    val userDetailsDtoDto: UserDetailsDto
)
