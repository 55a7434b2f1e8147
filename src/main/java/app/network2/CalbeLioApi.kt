package app.network2

import app.device.HybridPacketsPayload
import app.hybrid.HybridPacket12
import app.hybrid.HybridPacket13
import app.hybrid.HybridPacket17
import app.hybrid.HybridPacket3
import app.hybrid.HybridPacket6
import app.hybrid.HybridPacket7
import app.hybrid.HybridPacket9
import app.network.Result
import app.session.AppSession
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.InfoLinksDto
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.MainMessagesDto
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.SymptomsListDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.request.ecgtoemail.ShareEcgEmailsDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgDataDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgDataValidationDto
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
import com.calbelio.smartheartrestapi.smartheartapi.api.users.PutUserDto
import com.calbelio.smartheartrestapi.smartheartapi.api.users.PutUserPasswordDto
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.request.init.InitLoginBody
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.response.LoginDto
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.PutUserBody
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.PutUserPasswordBody
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.dto.PostCustomerServiceRequestDto
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.dto.PostForgotPasswordRequestDto
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.responses.dto.PostGeneralResponseDto
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse
import com.calbelio.smartheartrestapi.smartheartapi.responses.ReturnCodeXmlDto

/**
 * The backend API as the app sees it: login, user, profile, info and ECG calls, plus the device
 * packets of the server command loop. BackendApiImpl implements it over the REST SDK;
 * RestSdkManagerMock answers with canned data.
 *
 * Each Result-typed call completes with either the success DTO or its error model, never both.
 * The packet calls fail with ReturnCodeXmlDto, the JSON calls with ErrorJsonResponse.
 */
interface CalbeLioApi {

    /**
     * Returns the symptoms list in the given language.
     */
    suspend fun getInfoPage(infoId: String): Result<SymptomsListDto, ErrorJsonResponse>

    /**
     * Has no continuation, so it finishes before returning and cannot suspend.
     */
    fun clearSession()

    /**
     * Asks the server for the device configuration (HybridPacket16).
     */
    suspend fun getEcgRecord(configId: Long, userId: String): Result<DeviceConfigDataDto, ReturnCodeXmlDto>

    suspend fun getProfileData(ecgType: String): Result<EcgHeaderDto, ErrorJsonResponse>

    /**
     * Also synchronous. It reads the stored token directly instead of going through a coroutine.
     */
    fun getSessionToken(): String?

    /**
     * Uploads a whole recording (HybridPackets) for the profile.
     */
    suspend fun updateProfile(profileId: String, payload: HybridPacketsPayload): Result<PostEcgXmlDto, ReturnCodeXmlDto>

    suspend fun getECGDataValidationRequest(ecgId: String, language: String): Result<EcgDataValidationDto, ErrorJsonResponse>

    suspend fun getInfoLinksRequest(): Result<InfoLinksDto, ErrorJsonResponse>

    suspend fun getMainMessagesRequest(language: String): Result<MainMessagesDto, ErrorJsonResponse>

    suspend fun getProfileSyveRenRequest(profileId: String): Result<ProfileMiniSyveRenDto, ErrorJsonResponse>

    suspend fun getUserProfilesRequest(verbose: Boolean): Result<List<UserProfileDto>, ErrorJsonResponse>

    suspend fun patchUserProfileDataRequest(profile: UserProfileDto): Result<PutUserProfileDto, ErrorJsonResponse>

    suspend fun postCustomerServiceRequest(body: PostCustomerServiceRequestDto): Result<PostGeneralResponseDto, ErrorJsonResponse>

    suspend fun postEcgToEmailRequest(ecgId: String, dto: ShareEcgEmailsDto): Result<PostEcgToEmailDto, ErrorJsonResponse>

    suspend fun postForgotPasswordRequest(body: PostForgotPasswordRequestDto): Result<PostGeneralResponseDto, ErrorJsonResponse>

    suspend fun postInitLoginRequest(body: InitLoginBody): Result<LoginDto, ErrorJsonResponse>

    /**
     * Takes nothing, unlike the initial login call, which needs a body.
     */
    suspend fun postRefreshLoginRequest(): Result<LoginDto, ErrorJsonResponse>

    suspend fun postUserProfilesRequest(dto: UserProfileDto): Result<PostUserProfilesDto, ErrorJsonResponse>

    suspend fun putUserDataRequest(body: PutUserBody): Result<PutUserDto, ErrorJsonResponse>

    suspend fun putUserPasswordRequest(body: PutUserPasswordBody): Result<PutUserPasswordDto, ErrorJsonResponse>

    /**
     * Fetches one ECG's data; compareTo names the ECG to compare with (null for a single result),
     * language the answer's language.
     */
    suspend fun requestEcgLink(ecgId: String, compareTo: String?, language: String): Result<EcgDataDto, ErrorJsonResponse>

    /**
     * Sends the device configuration (HybridPacket6).
     */
    suspend fun sendProfileRequest(packet: HybridPacket6, applicationToken: String): Result<ReturnCodeXmlDto, ReturnCodeXmlDto>

    /**
     * The session argument is not sent as it is. The implementation wraps it in a new packet
     * (HybridPacket5) on every call.
     */
    suspend fun sendFirmwareChunk(sdkSession: AppSession, applicationToken: String): Result<ReturnCodeXmlDto, ReturnCodeXmlDto>

    /**
     * This is the only call whose arguments are plain ids; the implementation builds the
     * HybridPacket10 for the requested packet index.
     */
    suspend fun getFirmwarePacket(firmwareId: Long, packetId: Int, token: String): Result<FirmwarePacketDto, ReturnCodeXmlDto>

    suspend fun sendMeasurement(packet: HybridPacket12, applicationToken: String): Result<ReturnCodeXmlDto, ReturnCodeXmlDto>

    /**
     * Sync calls go through a different send path from the other packet calls, so do not swap one
     * kind for the other.
     */
    suspend fun syncEcg(packet: HybridPacket17, applicationToken: String): Result<CommandXmlResponseData, ReturnCodeXmlDto>

    suspend fun syncPulse(packet: HybridPacket3, deviceId: String): Result<CommandXmlResponseData, ReturnCodeXmlDto>

    suspend fun submitReport(packet: HybridPacket13, applicationToken: String): Result<ReturnCodeXmlDto, ReturnCodeXmlDto>

    /**
     * Takes an id rather than a packet. The implementation builds the packet (HybridPacket2, which
     * ends the command session) from the id on each call.
     */
    suspend fun getProfileImage(profileId: Long, email: String): Result<ReturnCodeXmlDto, ReturnCodeXmlDto>

    suspend fun submitEvent(packet: HybridPacket9, applicationToken: String): Result<ReturnCodeXmlDto, ReturnCodeXmlDto>

    suspend fun sendRecord(packet: HybridPacket7, applicationToken: String): Result<ReturnCodeXmlDto, ReturnCodeXmlDto>
}
