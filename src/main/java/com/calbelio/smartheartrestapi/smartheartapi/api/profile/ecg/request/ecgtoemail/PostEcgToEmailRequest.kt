/*
 * Builds an authenticated POST that shares one ECG with a list of email addresses. The JSON body
 * is serialized once when the request is constructed, and getBody returns it unchanged. A success
 * reply is decoded into PostEcgToEmailDto.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.request.ecgtoemail

import android.util.Log
import com.calbelio.smartheartrestapi.smartheartapi.api.AuthenticatedRequest
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.PostEcgToEmailDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.PostEcgToEmailResponse
import com.calbelio.smartheartrestapi.smartheartapi.getBackendUrl
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse
import network.request.HttpMethod
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class PostEcgToEmailRequest(
    ecgId: String,
    dto: ShareEcgEmailsDto,
) : AuthenticatedRequest<PostEcgToEmailDto, ErrorJsonResponse>(
    getBackendUrl("ecgs/$ecgId/share"),
    HttpMethod.POST,
    PostEcgToEmailResponse("14")
) {
    private val byteArrayBody: ByteArray

    init {
        val json = Json
        val s = json.encodeToString(ShareEcgEmailsDto.serializer(), dto)
        Log.d("objectToJson",s)
        // The bytes are encoded once here, so every getBody call returns the same UTF-8 bytes
        // without serializing again.
        byteArrayBody = s.toByteArray(Charsets.UTF_8)
    }
    override fun toSuccessResponseObject(responseStr: String): PostEcgToEmailDto {
        // Unknown keys are ignored, so extra fields in the reply do not make decoding throw.
        val json = Json { ignoreUnknownKeys = true }
        return json.decodeFromString(responseStr)
    }

    override fun getBody(): ByteArray {
        return byteArrayBody
    }
}
