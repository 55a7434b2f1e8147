/*
 * Posts a forgot-password DTO as JSON to users/forgotPassword, resolved through geStaticUrl rather
 * than getBackendUrl, and decodes a successful reply into a PostGeneralResponseDto. The JSON is
 * built and logged once when the object is created, then kept as UTF-8 bytes for getBody.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests

import android.util.Log
import com.calbelio.smartheartrestapi.smartheartapi.api.AuthenticatedRequest
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.dto.PostForgotPasswordRequestDto
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.responses.PostForgotPasswordResponse
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.responses.dto.PostGeneralResponseDto
import com.calbelio.smartheartrestapi.smartheartapi.geStaticUrl
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import network.request.HttpMethod

class PostForgotPasswordRequest(
    postForgotPasswordRequestDto: PostForgotPasswordRequestDto,
) : AuthenticatedRequest<PostGeneralResponseDto, ErrorJsonResponse>(
    geStaticUrl("users/forgotPassword"),
    HttpMethod.POST,
    PostForgotPasswordResponse("")
) {
    /**
     * Because serialization happens here, a failure to encode the DTO is thrown while constructing
     * the request, before anything is sent.
     */
    private val byteArrayBody: ByteArray = run {
        val postForgotPasswordBodyStr = Json.encodeToString(postForgotPasswordRequestDto)
        Log.d("objectToJson", postForgotPasswordBodyStr)
        postForgotPasswordBodyStr.toByteArray(Charsets.UTF_8)
    }

    override fun toSuccessResponseObject(responseStr: String): PostGeneralResponseDto {
        // A lenient Json instance is created on each decode so that extra fields in the reply are
        // skipped instead of rejected.
        val json = Json { ignoreUnknownKeys = true }
        return json.decodeFromString(responseStr)
    }

    /**
     * Returns the precomputed array without copying, so every call shares one buffer.
     */
    override fun getBody(): ByteArray = byteArrayBody
}
