/*
 * Builds an unauthenticated POST request to the static auth/init URL. The given body is serialised
 * to UTF-8 JSON once, when the request is constructed, and successful replies are decoded into
 * InitLoginDto.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.request.init

import com.calbelio.smartheartrestapi.smartheartapi.geStaticUrl
import com.calbelio.smartheartrestapi.smartheartapi.api.NotAuthenticatedRequest
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.response.init.InitLoginDto
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.response.init.InitLoginResponse
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import network.request.HttpMethod

class InitLoginRequest(initLoginBody: InitLoginBody) :
    NotAuthenticatedRequest<InitLoginDto, ErrorJsonResponse>(
        geStaticUrl("auth/init"),
        HttpMethod.POST,
        InitLoginResponse("2")
    ) {

    /**
     * Encoded eagerly, so getBody returns the same bytes on every call.
     */
    private val byteArrayBody =
        Json.encodeToString(initLoginBody).toByteArray(Charsets.UTF_8)

    /**
     * A Json instance with ignoreUnknownKeys is built on each call, so extra fields in the reply
     * are skipped instead of failing the decode.
     */
    override fun toSuccessResponseObject(responseStr: String): InitLoginDto =
        Json { ignoreUnknownKeys = true }.decodeFromString<InitLoginDto>(responseStr)

    override fun getBody() = byteArrayBody
}
