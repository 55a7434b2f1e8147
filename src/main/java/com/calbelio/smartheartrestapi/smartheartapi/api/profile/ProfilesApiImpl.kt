/*
 * Implements ProfilesApi by wrapping each call's arguments in a request object and passing it to
 * makeRequest, inherited from BaseApi. Every method except getUserProfilesRequest returns that
 * Result unchanged, so the request class decides both the success dto and the error type.
 * getUserProfilesRequest alone reshapes a success by pulling the list out of the response wrapper.
 * The class declares no fields of its own, and its methods do not depend on one another or on call
 * order.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile

import app.device.HybridPacket
import app.device.HybridPacketsPayload
import app.hybrid.HybridPacket10
import app.hybrid.HybridPacket16
import app.hybrid.HybridPacket6
import app.network.Result
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.request.GetProfileEcgInfoListRequest
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.request.GetProfileEcgsHeadersRequest
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.request.ecgtoemail.PostEcgToEmailRequest
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.request.ecgtoemail.ShareEcgEmailsDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.request.postecg.PostEcgXmlRequest
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgHeaderDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.PostEcgToEmailDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.PostEcgXmlDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.ProfileMiniSyveRenDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.request.GetUserProfilesRequest
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.request.PatchUserProfileRequest
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.request.PostUserProfilesRequest
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.request.getcommand.GetCommandRequest
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.request.getcommand.GetDeviceConfigDataCommandRequest
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.request.getcommand.GetFirmwarePacketCommandRequest
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.request.getcommand.PostCommandRequestWithReturnCode
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.CommandXmlResponseData
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.DeviceConfigDataDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.FirmwarePacketDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.PostUserProfilesDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.PutUserProfileDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.UserProfileDto
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse
import com.calbelio.smartheartrestapi.smartheartapi.responses.ReturnCodeXmlDto
import network.api.BaseApi

/**
 * class implements ProfilesApi Interface
 *
 * implement here call of request with BaseApi function makeRequest(request).
 */
class ProfilesApiImpl : BaseApi(), ProfilesApi {

    /**
     * Returns the list inside the decoded dto rather than the wrapper, so callers get
     * List<UserProfileDto> directly.
     */
    override suspend fun getUserProfilesRequest(getSharedProfile: Boolean): Result<List<UserProfileDto>, ErrorJsonResponse> {
        val result = makeRequest(GetUserProfilesRequest(getSharedProfile))
        return when (result) {
            is Result.Failure -> {
                // A failure is passed straight back with its ErrorJsonResponse untouched; only the
                // success branch is rebuilt.
                result
            }
            is Result.Success -> {
                // A new Success is built around result.dto.response, dropping every other part of
                // the wrapper dto.
                Result.Success(result.dto.response)
            }
        }
    }

    override suspend fun getCommandRequest(
            profileId: String,
            settings: HybridPacket
    ): Result<CommandXmlResponseData, ReturnCodeXmlDto> {
        // Command calls report errors as ReturnCodeXmlDto instead of ErrorJsonResponse, as the
        // request types in this class dictate.
        return makeRequest(GetCommandRequest(profileId, settings))
    }

    override suspend fun getCompareSyveRenRequest(compareId: String): Result<EcgHeaderDto, ErrorJsonResponse> {
        // The compareId argument is handed to GetProfileEcgsHeadersRequest as-is.
        return makeRequest(GetProfileEcgsHeadersRequest(compareId))
    }

    override suspend fun getDeviceConfigCommandRequest(packet: HybridPacket16, profileId: String): Result<DeviceConfigDataDto, ReturnCodeXmlDto> {
        // Note the argument order: the packet comes first and profileId second, the reverse of the
        // post command methods.
        return makeRequest(GetDeviceConfigDataCommandRequest(packet, profileId))
    }

    override suspend fun getFirmwarePacketRequest(firmwareUpdateStatusPacket: HybridPacket10): Result<FirmwarePacketDto, ReturnCodeXmlDto> {
        // This method receives no profile id, so an empty string is passed as the first
        // constructor argument.
        return makeRequest(GetFirmwarePacketCommandRequest("", firmwareUpdateStatusPacket))
    }

    override suspend fun getProfileSyveRenRequest(profileId: String): Result<ProfileMiniSyveRenDto, ErrorJsonResponse> {
        // The profileId is passed unchanged to GetProfileEcgInfoListRequest.
        return makeRequest(GetProfileEcgInfoListRequest(profileId))
    }

    override suspend fun patchUserProfileDataRequest(profileDto: UserProfileDto): Result<PutUserProfileDto, ErrorJsonResponse> {
        // The whole profile dto is sent; the success type is PutUserProfileDto even though the
        // request is a patch.
        return makeRequest(PatchUserProfileRequest(profileDto))
    }

    override suspend fun postCommandRequest(profileId: String, settings: HybridPacket): Result<ReturnCodeXmlDto, ReturnCodeXmlDto> {
        // This method shares PostCommandRequestWithReturnCode with postDeviceConfigCommandRequest,
        // so both succeed and fail with a ReturnCodeXmlDto.
        return makeRequest(PostCommandRequestWithReturnCode(profileId, settings))
    }

    /**
     * Overrides inherit the interface's default arguments, so callers may still omit profileId and
     * get an empty string.
     */
    override suspend fun postDeviceConfigCommandRequest(
            packet: HybridPacket6,
            profileId: String
    ): Result<ReturnCodeXmlDto, ReturnCodeXmlDto> {
        // The arguments are reordered here: profileId goes first and the packet second, matching
        // postCommandRequest.
        return makeRequest(PostCommandRequestWithReturnCode(profileId, packet))
    }

    override suspend fun postEcgToEmailRequest(profileId: String, shareEcgEmailsDto: ShareEcgEmailsDto): Result<PostEcgToEmailDto, ErrorJsonResponse> {
        // The email list dto is forwarded unchanged together with the profile id.
        return makeRequest(PostEcgToEmailRequest(profileId, shareEcgEmailsDto))
    }

    override suspend fun postEcgXmlToProfileRequest(profileId: String, hybridPackets: HybridPacketsPayload): Result<PostEcgXmlDto, ReturnCodeXmlDto> {
        // The whole payload of packets goes out in a single request, and errors come back as
        // ReturnCodeXmlDto.
        return makeRequest(PostEcgXmlRequest(profileId, hybridPackets))
    }

    override suspend fun postUserProfilesRequest(dto: UserProfileDto): Result<PostUserProfilesDto, ErrorJsonResponse> {
        // The dto is sent as-is to create a profile, and the result comes back unchanged from
        // makeRequest.
        return makeRequest(PostUserProfilesRequest(dto))
    }
}
