package app.network2

import androidx.databinding.MockDataProvider
import app.device.FirmwareData
import app.hybrid.HybridPacket12
import app.hybrid.HybridPacket13
import app.hybrid.HybridPacket17
import app.hybrid.HybridPacket6
import app.hybrid.HybridPacket7
import app.hybrid.HybridPacket9
import app.network.ErrorType
import app.network.Result
import app.session.AppSession
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgDataValidationDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.FirmwarePacketDto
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
import javax.inject.Inject
import kotlinx.coroutines.delay

/**
 * Mock implementation of the CalbeLio REST calls: most calls are not implemented yet,
 * a few return canned data after a short delay.
 */
internal class RestSdkManagerMock @Inject constructor(
    val apiLazy: Lazy<CalbeLioApi>,
) : CalbeLioApi {

    /**
     * Suspends for one second without blocking the thread; used so mocked login and user calls
     * return after a visible delay.
     */
    private suspend fun pause() {
        delay(1000)
    }

    override suspend fun sendProfileRequest(
        packet: HybridPacket6,
        applicationToken: String
    ): Result<HybridPacket6Response, ErrorJsonResponse> {
        TODO("Not yet implemented")
    }

    override suspend fun getProfileData(id: String): Result<ProfileResponse, ReturnCodeXmlDto> {
        TODO("Not yet implemented")
    }

    override suspend fun getEcgRecord(
        profileId: Long,
        toString: String
    ): Result<EcgRecord, ErrorJsonResponse> {
        TODO("Not yet implemented")
    }

    /**
     * Always null, so callers never get a session token from this mock.
     */
    override fun getSessionToken(): String? {
        return null
    }

    override suspend fun getECGDataValidationRequest(
        ecgId: String,
        applicationToken: String
    ): Result<EcgDataValidationDto, ErrorJsonResponse> {
        TODO("Not yet implemented")
    }

    override suspend fun sendFirmwareChunk(
        sdkSession: AppSession,
        applicationToken: String
    ): Result<FirmwarePacket, ErrorJsonResponse> {
        TODO("Not yet implemented")
    }

    override suspend fun getFirmwarePacket(
        firmwareId: Long,
        packetId: Int,
        token: String,
    ): Result<FirmwarePacketDto, ReturnCodeXmlDto> {
        // Waits six seconds before answering; delay is cancellable, so a cancelled download ends
        // here before any packet is built.
        delay(6_000)
        val data = FirmwarePacketDto()
        // Every call gets the same FirmwareData whatever firmwareId or packetId was asked for, so
        // a loop over packets receives identical content each time.
        val firmwareData = FirmwareData(10, 1000, 9)
        data.data = firmwareData

        return Result.Success(data)
    }

    override suspend fun sendMeasurement(
        packet: HybridPacket12,
        applicationToken: String,
    ): Result<HybridPacket12Response, ErrorJsonResponse> {
        TODO("Not yet implemented")
    }

    override suspend fun syncEcg(
        packet: HybridPacket17,
        applicationToken: String
    ): Result<HybridPacket18Response, ErrorJsonResponse> {
        TODO("Not yet implemented")
    }

    override suspend fun submitReport(
        packet: HybridPacket13,
        applicationToken: String
    ): Result<HybridPacket14Response, ErrorJsonResponse> {
        TODO("Not yet implemented")
    }

    override suspend fun submitEvent(
        packet: HybridPacket9,
        applicationToken: String
    ): Result<HybridPacket10Response, ErrorJsonResponse> {
        TODO("Not yet implemented")
    }

    override suspend fun sendRecord(
        packet: HybridPacket7,
        applicationToken: String
    ): Result<HybridPacket8Response, ErrorJsonResponse> {
        TODO("Not yet implemented")
    }

    override suspend fun postCustomerServiceRequest(body: PostCustomerServiceRequestDto): Result<PostGeneralResponseDto, ErrorJsonResponse> {
        TODO("Not yet implemented")
    }

    override suspend fun postForgotPasswordRequest(body: PostForgotPasswordRequestDto): Result<PostGeneralResponseDto, ErrorJsonResponse> {
        // Fails at once with ClientError, code -1, no error body and the message "mock"; there is
        // no pause, so the failure shows without delay.
        return Result.Failure(ErrorType.ClientError, -1, null, "mock")
    }

    override suspend fun postInitLoginRequest(body: InitLoginBody): Result<LoginDto, ErrorJsonResponse> {
        // The request body is ignored: any credentials succeed after the one-second pause.
        pause()
        return Result.Success(LoginDto(MockDataProvider.createUserDetails()))
    }

    override suspend fun postRefreshLoginRequest(): Result<LoginDto, ErrorJsonResponse> {
        // Builds the same canned user as the init login, so a refresh never changes the signed-in
        // user.
        val response = LoginDto(MockDataProvider.createUserDetails())
        pause()
        return Result.Success(response)
    }

    override suspend fun putUserDataRequest(body: PutUserBody): Result<PutUserDto, ErrorJsonResponse> {
        pause()
        val userDetails = MockDataProvider.createUserDetails()
        // The submitted body is ignored; the answer copies the canned user details, so saved edits
        // never show up in the returned user.
        val response = PutUserDto.Response(
            id = userDetails.id,
            roleId = userDetails.roleId,
            firstName = userDetails.firstName,
            lastName = userDetails.lastName,
            salutation = userDetails.salutation,
            userName = userDetails.userName,
            maxProfiles = userDetails.maxProfiles,
            isEnabled = userDetails.isEnabled,
            organization = userDetails.organization,
            isWithService = userDetails.isWithService,
            canLogIntoPortal = userDetails.canLogIntoPortal,
            canViewEcgs = userDetails.canViewEcgs,
            canEditInterpretation = userDetails.canEditInterpretation,
            canManageNonProUsers = userDetails.canManageNonProUsers,
            canViewReports = userDetails.canViewReports,
            phoneNumber = userDetails.phoneNumber,
            loginToken = "",
            loginResult = true,
        )
        return Result.Success(PutUserDto(response))
    }

    override suspend fun putUserPasswordRequest(body: PutUserPasswordBody): Result<PutUserPasswordDto, ErrorJsonResponse> {
        // Always fails at once with ClientError and code 403, no error body and the message
        // "mock", whatever password body is sent.
        return Result.Failure(ErrorType.ClientError, 403,null, "mock")
    }
}
