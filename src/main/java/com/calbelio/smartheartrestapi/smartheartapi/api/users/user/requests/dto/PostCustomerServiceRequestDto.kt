/*
 * Request payload with the subject, body and contact address of a customer-service message.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.dto

import kotlinx.serialization.Serializable

/**
 * Private properties are still serialized.
 */
@Serializable
data class PostCustomerServiceRequestDto(
    private val subject: String,
    private val body: String,
    private val contactMeAt: String
)
