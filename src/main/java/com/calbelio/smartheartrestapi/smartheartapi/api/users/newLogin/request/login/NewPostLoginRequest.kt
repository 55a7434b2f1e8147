/*
 * Builds an unauthenticated POST request to loginEndpoint plus users/login. The login body is sent
 * as UTF-8 JSON, and successful replies are decoded into LoginDto. Device headers come from the
 * injected SessionStorage.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.request.login

import com.calbelio.smartheartrestapi.smartheartapi.api.NotAuthenticatedRequest
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.response.LoginDto
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.response.login.NewLoginResponse
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import org.koin.core.component.inject

import network.request.HttpMethod
import storage.SessionStorage

/**
 * loginEndpoint is joined to users/login with no separator, so any needed trailing slash must
 * already be in it.
 */
class NewPostLoginRequest(newLoginBody: NewLoginBody, loginEndpoint: String) :
    NotAuthenticatedRequest<LoginDto, ErrorJsonResponse>(
        loginEndpoint + "users/login",
        HttpMethod.POST,
        NewLoginResponse("8")
    ) {

    private val byteArrayBody =
        Json.encodeToString(newLoginBody).toByteArray(Charsets.UTF_8)

    /**
     * Koin resolves this lazily on first access, so a SessionStorage binding must exist before
     * getHeaders runs.
     */
    private val restApiSharedPreferences: SessionStorage by inject()

    override fun toSuccessResponseObject(responseStr: String): LoginDto =
        Json { ignoreUnknownKeys = true }.decodeFromString<LoginDto>(responseStr)

    override fun getBody() = byteArrayBody

    /**
     * Builds a new map on each call. Device-Id is read from storage every time.
     */
    override fun getHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        headers["Device-Id"] = restApiSharedPreferences.deviceId
        headers["Device-Type"] = "shapp_dt_android"
        return headers
    }
}
