/*
 * Request payload that holds the email address for a forgot-password request.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.dto

import kotlinx.serialization.Serializable

@Serializable
data class PostForgotPasswordRequestDto(
    private val email: String
)
