/*
 * Holds an error code and message, both nullable, for kotlinx serialization.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.info.responses

import kotlinx.serialization.Serializable

@Serializable
data class ApiError(val errorCode: Int?, val errorMessage: String?)
