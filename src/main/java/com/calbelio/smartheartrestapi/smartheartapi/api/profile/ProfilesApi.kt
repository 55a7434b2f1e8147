package com.calbelio.smartheartrestapi.smartheartapi.api.profile

import app.device.HybridPacket
import app.device.HybridPacketsPayload
import app.hybrid.HybridPacket10
import app.hybrid.HybridPacket16
import app.hybrid.HybridPacket6
import app.network.Result
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.request.ecgtoemail.ShareEcgEmailsDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgHeaderDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.PostEcgToEmailDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.PostEcgXmlDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.ProfileMiniSyveRenDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.CommandXmlResponseData
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.DeviceConfigDataDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.FirmwarePacketDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.PostUserProfilesDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.PutUserProfileDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.UserProfileDto
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse
import com.calbelio.smartheartrestapi.smartheartapi.responses.ReturnCodeXmlDto

/**
 * Interface for profile related requests and responses
 *
 * make requests with suspending function makeRequest with proper request instance as a class argument
 *
 * request classes need to return proper response dto class
 *
 * each request function or function that makes suspend call of api returns Result<out DtoResponse, out Error>.
 * DtoResponse is dto class that is returned if request result is Success.
 * Error is dto/Exception class that is returned if request result is Failure.
 */
interface ProfilesApi {

    /**
     * Returns the profile list itself, not a wrapper object; the implementation takes the list out
     * of the response body, so callers never see the wrapper.
     */
    suspend fun getUserProfilesRequest(
            getSharedProfile: Boolean
    ): Result<List<UserProfileDto>, ErrorJsonResponse>

    /**
     * Command, device config, firmware and ECG XML calls fail with ReturnCodeXmlDto. The other
     * calls fail with ErrorJsonResponse, so error handling differs from call to call.
     */
    suspend fun getCommandRequest(
            profileId: String,
            settings: HybridPacket
    ): Result<CommandXmlResponseData, ReturnCodeXmlDto>

    suspend fun getCompareSyveRenRequest(
            compareId: String
    ): Result<EcgHeaderDto, ErrorJsonResponse>

    suspend fun getDeviceConfigCommandRequest(
            packet: HybridPacket16,
            profileId: String
    ): Result<DeviceConfigDataDto, ReturnCodeXmlDto>

    suspend fun getFirmwarePacketRequest(
            firmwareUpdateStatusPacket: HybridPacket10
    ): Result<FirmwarePacketDto, ReturnCodeXmlDto>

    suspend fun getProfileSyveRenRequest(
            profileId: String
    ): Result<ProfileMiniSyveRenDto, ErrorJsonResponse>

    suspend fun patchUserProfileDataRequest(
            profileDto: UserProfileDto
    ): Result<PutUserProfileDto, ErrorJsonResponse>

    /**
     * Success and failure both carry ReturnCodeXmlDto. The Result branch, not the payload type,
     * tells which one happened.
     */
    suspend fun postCommandRequest(
            profileId: String,
            settings: HybridPacket
    ): Result<ReturnCodeXmlDto, ReturnCodeXmlDto>

    /**
     * The default profileId is declared here because an override may not restate default values.
     * It applies to calls made through ProfilesApi.
     */
    suspend fun postDeviceConfigCommandRequest(
            packet: HybridPacket6,
            profileId: String = ""
    ): Result<ReturnCodeXmlDto, ReturnCodeXmlDto>

    suspend fun postEcgToEmailRequest(
            profileId: String,
            shareEcgEmailsDto: ShareEcgEmailsDto
    ): Result<PostEcgToEmailDto, ErrorJsonResponse>

    suspend fun postEcgXmlToProfileRequest(
            profileId: String,
            hybridPackets: HybridPacketsPayload
    ): Result<PostEcgXmlDto, ReturnCodeXmlDto>

    suspend fun postUserProfilesRequest(
            dto: UserProfileDto
    ): Result<PostUserProfilesDto, ErrorJsonResponse>
}
