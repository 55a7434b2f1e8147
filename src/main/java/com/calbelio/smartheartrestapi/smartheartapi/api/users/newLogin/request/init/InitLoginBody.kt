package com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.request.init

import kotlinx.serialization.Serializable

/**
 * Body of auth/init: the credentials typed on the login screen. The default Json leaves out values
 * equal to their default, so rememberMe is sent only when it is true.
 */
@Serializable
data class InitLoginBody @JvmOverloads constructor(
    val email: String,
    val password: String,
    val rememberMe: Boolean = false,
)
