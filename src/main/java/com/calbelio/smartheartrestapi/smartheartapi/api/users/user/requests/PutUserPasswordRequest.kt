/*
 * Sends a PUT to users/me/password, built with geStaticUrl, to change the password, with the body
 * serialized once at construction. Although it extends NotAuthenticatedRequest, getHeaders adds an
 * Authorization header read from SessionStorage. That header prefers the password-expired token
 * and otherwise uses the regular auth token. A successful response string is decoded into
 * PutUserPasswordDto, ignoring unknown keys.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests

import com.calbelio.smartheartrestapi.smartheartapi.api.NotAuthenticatedRequest
import com.calbelio.smartheartrestapi.smartheartapi.api.users.PutUserPasswordDto
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.responses.PutUserPasswordResponse
import com.calbelio.smartheartrestapi.smartheartapi.geStaticUrl
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import network.request.HttpMethod
import org.koin.core.component.inject
import storage.SessionStorage
import timber.log.Timber

class PutUserPasswordRequest(putUserPasswordBody: PutUserPasswordBody) : NotAuthenticatedRequest<PutUserPasswordDto, ErrorJsonResponse>(
        geStaticUrl("users/me/password"),
        HttpMethod.PUT,
        PutUserPasswordResponse("")
) {

    /**
     * Resolved lazily through Koin on first access, so a SessionStorage definition must be
     * registered before getHeaders runs.
     */
    private val restApiSharedPreferences: SessionStorage by inject()
    private val byteArrayBody: ByteArray

    init {
        val objectToJson = Json.encodeToString(putUserPasswordBody)

        byteArrayBody = objectToJson.toByteArray()
    }

    override fun getHeaders(): MutableMap<String, String> {
        var authToken = restApiSharedPreferences.getPassExpiredToken()
        // Falls back to an empty string when no regular token is stored, so the header is always
        // present even if it is empty.
        val regularToken = restApiSharedPreferences.authToken ?: ""
        // Without a password-expired token the regular auth token is used
        if (authToken == null) {
            Timber.d("getHeaders: passExpiredToken - " + authToken + " is NULL" +
                    ", so change password need to be done via REGULAR auth token")
            authToken = regularToken
        } else {
            Timber.d("getHeaders: passExpiredToken is NOT NULL" +
                    ", so change password need to be done via PassExpiredToken token")
        }

        // A new map holding only the Authorization header, with the raw token value sent without
        // any prefix.
        val headers = HashMap<String, String>()
        headers["Authorization"] = authToken
        return headers
    }

    override fun getBody(): ByteArray? {
        return byteArrayBody
    }

    override fun toSuccessResponseObject(responseStr: String): PutUserPasswordDto {
        return Json { ignoreUnknownKeys = true }.decodeFromString<PutUserPasswordDto>(responseStr)
    }
}
