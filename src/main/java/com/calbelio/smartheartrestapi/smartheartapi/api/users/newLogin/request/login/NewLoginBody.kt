package com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.request.login

import kotlinx.serialization.Serializable

/**
 * Body of users/login: the one-time token that auth/init returned.
 */
@Serializable
data class NewLoginBody(
    val loginToken: String,
)
