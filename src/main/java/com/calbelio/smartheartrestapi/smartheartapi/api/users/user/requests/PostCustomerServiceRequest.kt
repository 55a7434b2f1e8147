/*
 * Posts a customer-service DTO as JSON to the backend path users/me/help and decodes a successful
 * reply into a PostGeneralResponseDto. The body is serialized once at construction, logged at
 * debug level, and stored as UTF-8 bytes that getBody returns on every call.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests

import android.util.Log
import com.calbelio.smartheartrestapi.smartheartapi.api.AuthenticatedRequest
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.dto.PostCustomerServiceRequestDto
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.responses.PostCustomerServiceResponse
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.responses.dto.PostGeneralResponseDto
import com.calbelio.smartheartrestapi.smartheartapi.getBackendUrl
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import network.request.HttpMethod

class PostCustomerServiceRequest(
    postCustomerServiceRequestDto: PostCustomerServiceRequestDto,
) : AuthenticatedRequest<PostGeneralResponseDto, ErrorJsonResponse>(
    getBackendUrl("users/me/help"),
    HttpMethod.POST,
    PostCustomerServiceResponse("16")
) {
    /**
     * Encoding runs eagerly, so any serialization exception surfaces from the constructor rather
     * than when the request is sent; the debug log records the full JSON body.
     */
    private val byteArrayBody: ByteArray = run {
        val postCustomerServiceBodyStr = Json.encodeToString(postCustomerServiceRequestDto)
        Log.d("objectToJson", postCustomerServiceBodyStr)
        postCustomerServiceBodyStr.toByteArray(Charsets.UTF_8)
    }

    override fun toSuccessResponseObject(responseStr: String): PostGeneralResponseDto {
        // Ignoring unknown keys lets the reply carry fields the DTO lacks without decoding
        // throwing, though missing required fields still fail.
        val json = Json { ignoreUnknownKeys = true }
        return json.decodeFromString(responseStr)
    }

    /**
     * The same cached array is returned each time, so callers must not modify it.
     */
    override fun getBody(): ByteArray = byteArrayBody
}
