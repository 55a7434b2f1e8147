/*
 * Sends an edited user profile to the backend as a PATCH to the v2/profiles path followed by the
 * profile's profileId, and reads the reply into a PutUserProfileDto. The profile is serialized to
 * JSON once in the initializer, logged at debug level, and kept as bytes. getBody returns those
 * same bytes on every call, so changing the passed object after construction does not change what
 * is sent.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.request

import android.util.Log
import com.calbelio.smartheartrestapi.smartheartapi.api.AuthenticatedRequest
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.PutUserProfileDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.PutUserProfileResponse
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.UserProfileDto
import com.calbelio.smartheartrestapi.smartheartapi.getBackendUrl
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import network.request.HttpMethod

class PatchUserProfileRequest(userProfileDto: UserProfileDto) : AuthenticatedRequest<PutUserProfileDto, ErrorJsonResponse>(
    getBackendUrl("v2/profiles/" + userProfileDto.profileId),
    HttpMethod.PATCH,
    PutUserProfileResponse("7")
) {
    private val byteArrayBody: ByteArray

    init {
        val jsonString = Json.encodeToString(userProfileDto)
        Log.d("objectToJson", jsonString)
        byteArrayBody = jsonString.toByteArray()
    }

    override fun toSuccessResponseObject(responseStr: String): PutUserProfileDto {
        // A fresh Json instance is built on each decode; fields in the reply that
        // PutUserProfileDto does not declare are skipped instead of making decoding throw.
        return Json { ignoreUnknownKeys = true }.decodeFromString(responseStr)
    }

    override fun getBody(): ByteArray = byteArrayBody
}
