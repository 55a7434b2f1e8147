/*
 * Creates a user profile by POSTing a single UserProfileDto as JSON to the v2/profiles path, and
 * decodes the reply into a PostUserProfilesDto. Encoding happens once in the initializer, which
 * also writes the JSON to the debug log. getBody then hands back the stored bytes each time it is
 * called.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.request

import android.util.Log
import com.calbelio.smartheartrestapi.smartheartapi.api.AuthenticatedRequest
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.PostUserProfilesDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.PostUserProfilesResponse
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.UserProfileDto
import com.calbelio.smartheartrestapi.smartheartapi.getBackendUrl
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import network.request.HttpMethod

class PostUserProfilesRequest(userProfiles: UserProfileDto) : AuthenticatedRequest<PostUserProfilesDto, ErrorJsonResponse>(
    getBackendUrl("v2/profiles"),
    HttpMethod.POST,
    PostUserProfilesResponse("6")
) {

    private val byteArrayBody: ByteArray

    init {
        val jsonString = Json.encodeToString(userProfiles)
        Log.d("objectToJson", jsonString)

        byteArrayBody = jsonString.toByteArray()
    }

    override fun toSuccessResponseObject(responseStr: String): PostUserProfilesDto {
        // Reply fields that PostUserProfilesDto lacks are ignored rather than causing a decoding
        // error.
        return Json { ignoreUnknownKeys = true }.decodeFromString(responseStr)
    }

    override fun getBody(): ByteArray {
        return byteArrayBody
    }

}
