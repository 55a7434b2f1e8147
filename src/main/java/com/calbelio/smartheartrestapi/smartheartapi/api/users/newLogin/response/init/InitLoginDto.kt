/*
 * Serializable pair of strings: the endpoint to log in at and its login token.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.response.init

import kotlinx.serialization.Serializable

@Serializable
data class InitLoginDto(
    val loginEndpoint: String,
    val loginToken: String,
)
