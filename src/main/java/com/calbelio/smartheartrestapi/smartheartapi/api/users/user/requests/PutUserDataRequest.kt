/*
 * Builds an authenticated PUT to the backend's users/me endpoint that carries a partial user
 * update. The body is serialized once at construction, and getBody returns the same bytes on every
 * call. A successful response string is decoded into PutUserDto.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests

import android.util.Log
import com.calbelio.smartheartrestapi.smartheartapi.api.AuthenticatedRequest
import com.calbelio.smartheartrestapi.smartheartapi.api.users.PutUserDto
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.responses.PutUserDataResponse
import com.calbelio.smartheartrestapi.smartheartapi.getBackendUrl
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import network.request.HttpMethod

class PutUserDataRequest constructor(putUserBody: PutUserBody) : AuthenticatedRequest<PutUserDto, ErrorJsonResponse>(getBackendUrl("users/me"),
        HttpMethod.PUT,
        PutUserDataResponse("15")) {

    private val byteArrayBody: ByteArray

    init {
        // Default Json skips properties still equal to their null defaults, so only the fields the
        // caller set are sent; for example, PutUserBody(firstName = "A") encodes as
        // {"firstName":"A"}.
        val objectToJson = Json.encodeToString(putUserBody)
        Log.d("objectToJson", objectToJson)

        byteArrayBody = objectToJson.toByteArray()
    }

    override fun getBody(): ByteArray? {
        return byteArrayBody
    }

    override fun toSuccessResponseObject(responseStr: String): PutUserDto {
        // ignoreUnknownKeys keeps decoding from failing when the response holds fields that
        // PutUserDto does not declare.
        return Json { ignoreUnknownKeys = true }.decodeFromString<PutUserDto>(responseStr)
    }
}
