/*
 * Serializable request body holding the old and new password for a password change.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests

import kotlinx.serialization.Serializable

@Serializable
data class PutUserPasswordBody(
        val oldPassword: String,
        val newPassword: String
)
