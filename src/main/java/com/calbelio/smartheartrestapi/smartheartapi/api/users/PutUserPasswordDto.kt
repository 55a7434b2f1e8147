/*
 * Serializable wrapper whose single Boolean field carries a response flag.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users

import kotlinx.serialization.Serializable

@Serializable
data class PutUserPasswordDto(
    val response: Boolean
)
