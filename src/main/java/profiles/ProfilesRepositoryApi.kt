/*
 * Declares the suspend calls for profiles, ECG records and device command packets, each returning
 * a Result typed with its success DTO and its error DTO. Callers pass only ids or ready packets.
 * In ProfilesRepository, the packet wrapping of ids happens behind these signatures.
 */
package profiles

import app.device.HybridPacket
import app.device.HybridPacketsPayload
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
 * Profile, ECG and device-packet calls as BackendApiImpl uses them; ProfilesRepository passes them
 * on to ProfilesApi.
 */
interface ProfilesRepositoryApi {

    /**
     * Takes the packet before the token, while sendPacket and sendSyncPacket take the token first,
     * so mind the order when calling by position.
     */
    suspend fun sendProfileRequest(packet: HybridPacket6, token: String): Result<ReturnCodeXmlDto, ReturnCodeXmlDto>

    suspend fun getProfileData(id: String): Result<EcgHeaderDto, ErrorJsonResponse>

    suspend fun updateProfile(profileId: String, payload: HybridPacketsPayload): Result<PostEcgXmlDto, ReturnCodeXmlDto>

    /**
     * Takes a device id and a token, not a profile or ECG id, and its success value is
     * DeviceConfigDataDto.
     */
    suspend fun getEcgRecord(deviceId: Long, token: String): Result<DeviceConfigDataDto, ReturnCodeXmlDto>

    suspend fun getProfileSyveRenRequest(profileId: String): Result<ProfileMiniSyveRenDto, ErrorJsonResponse>

    /**
     * getSharedProfile is a flag of the request, and success is a list of UserProfileDto.
     */
    suspend fun getUserProfilesRequest(getSharedProfile: Boolean): Result<List<UserProfileDto>, ErrorJsonResponse>

    /**
     * sendPacket returns only a return code, while sendSyncPacket returns CommandXmlResponseData.
     * Both fail with ReturnCodeXmlDto.
     */
    suspend fun sendPacket(token: String, packet: HybridPacket): Result<ReturnCodeXmlDto, ReturnCodeXmlDto>

    suspend fun sendSyncPacket(token: String, packet: HybridPacket): Result<CommandXmlResponseData, ReturnCodeXmlDto>

    /**
     * packetIndex selects which firmware packet of the device is fetched, with FirmwarePacketDto
     * on success.
     */
    suspend fun getFirmwarePacket(deviceId: Long, packetIndex: Int): Result<FirmwarePacketDto, ReturnCodeXmlDto>

    suspend fun patchUserProfileDataRequest(profileDto: UserProfileDto): Result<PutUserProfileDto, ErrorJsonResponse>

    suspend fun postEcgToEmailRequest(ecgId: String, shareEcgEmailsDto: ShareEcgEmailsDto): Result<PostEcgToEmailDto, ErrorJsonResponse>

    suspend fun postUserProfilesRequest(dto: UserProfileDto): Result<PostUserProfilesDto, ErrorJsonResponse>
}
