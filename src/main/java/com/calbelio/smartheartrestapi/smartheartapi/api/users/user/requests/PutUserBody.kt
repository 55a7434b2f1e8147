/*
 * Serializable request body for updating the current user, where every field is optional and
 * defaults to null.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests

import kotlinx.serialization.Serializable

@Serializable
data class PutUserBody(val firstName: String? = null,
                       val lastName: String? = null,
                       val salutation: String? = null,
                       val sendEcgsToMyself: Boolean? = null)
