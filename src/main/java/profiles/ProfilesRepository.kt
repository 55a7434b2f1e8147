/*
 * Implements ProfilesRepositoryApi by handing every call to ProfilesApi, keeping each Result's
 * success and error types unchanged. Only getEcgRecord and getFirmwarePacket build a packet
 * themselves, by wrapping the ids they receive in HybridPacket16 and HybridPacket10. The other
 * calls pass their arguments straight through. Device and packet calls fail with ReturnCodeXmlDto,
 * and the profile and ECG calls fail with ErrorJsonResponse.
 */
package profiles

import app.device.HybridPacket
import app.device.HybridPacketsPayload
import app.hybrid.HybridPacket10
import app.hybrid.HybridPacket16
import app.hybrid.HybridPacket6
import app.network.Result
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ProfilesApi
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
import storage.SessionStorage

/**
 * Passes each call on to ProfilesApi. The packet calls build the HybridPacket the server expects
 * where the caller hands over only ids.
 */
class ProfilesRepository(
    private val profilesApi: ProfilesApi,
    private val sessionStorage: SessionStorage,
) : ProfilesRepositoryApi {

    /**
     * The packet and token reach postDeviceConfigCommandRequest unchanged and in the same order,
     * and both success and failure are a ReturnCodeXmlDto.
     */
    override suspend fun sendProfileRequest(packet: HybridPacket6, token: String): Result<ReturnCodeXmlDto, ReturnCodeXmlDto> =
        profilesApi.postDeviceConfigCommandRequest(packet, token)

    /**
     * The id goes to getCompareSyveRenRequest, and the success value is an EcgHeaderDto.
     */
    override suspend fun getProfileData(id: String): Result<EcgHeaderDto, ErrorJsonResponse> =
        profilesApi.getCompareSyveRenRequest(id)

    /**
     * Posts the packets payload to the profile through postEcgXmlToProfileRequest. Success is a
     * PostEcgXmlDto, and failure is a ReturnCodeXmlDto.
     */
    override suspend fun updateProfile(profileId: String, payload: HybridPacketsPayload): Result<PostEcgXmlDto, ReturnCodeXmlDto> =
        profilesApi.postEcgXmlToProfileRequest(profileId, payload)

    /**
     * Only the device id is needed. It is wrapped in a HybridPacket16 and sent as a device-config
     * command request, whose success value is DeviceConfigDataDto.
     */
    override suspend fun getEcgRecord(deviceId: Long, token: String): Result<DeviceConfigDataDto, ReturnCodeXmlDto> =
        profilesApi.getDeviceConfigCommandRequest(HybridPacket16(deviceId), token)

    override suspend fun getProfileSyveRenRequest(profileId: String): Result<ProfileMiniSyveRenDto, ErrorJsonResponse> =
        profilesApi.getProfileSyveRenRequest(profileId)

    /**
     * getSharedProfile passes through unchanged as the flag of the list request.
     */
    override suspend fun getUserProfilesRequest(getSharedProfile: Boolean): Result<List<UserProfileDto>, ErrorJsonResponse> =
        profilesApi.getUserProfilesRequest(getSharedProfile)

    /**
     * Posts a command packet and gets only a return code back. sendSyncPacket instead goes through
     * getCommandRequest and gets CommandXmlResponseData.
     */
    override suspend fun sendPacket(token: String, packet: HybridPacket): Result<ReturnCodeXmlDto, ReturnCodeXmlDto> =
        profilesApi.postCommandRequest(token, packet)

    override suspend fun sendSyncPacket(token: String, packet: HybridPacket): Result<CommandXmlResponseData, ReturnCodeXmlDto> =
        profilesApi.getCommandRequest(token, packet)

    /**
     * The device id and packet index are wrapped together in a HybridPacket10. No range check on
     * packetIndex is made here.
     */
    override suspend fun getFirmwarePacket(deviceId: Long, packetIndex: Int): Result<FirmwarePacketDto, ReturnCodeXmlDto> =
        profilesApi.getFirmwarePacketRequest(HybridPacket10(deviceId, packetIndex))

    override suspend fun patchUserProfileDataRequest(profileDto: UserProfileDto): Result<PutUserProfileDto, ErrorJsonResponse> =
        profilesApi.patchUserProfileDataRequest(profileDto)

    override suspend fun postEcgToEmailRequest(ecgId: String, shareEcgEmailsDto: ShareEcgEmailsDto): Result<PostEcgToEmailDto, ErrorJsonResponse> =
        profilesApi.postEcgToEmailRequest(ecgId, shareEcgEmailsDto)

    override suspend fun postUserProfilesRequest(dto: UserProfileDto): Result<PostUserProfilesDto, ErrorJsonResponse> =
        profilesApi.postUserProfilesRequest(dto)
}
