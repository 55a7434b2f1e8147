package app.network2

import android.content.Context
import app.network.Result
import logging.Logger2
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.InfoLinksDto
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.MainMessagesDto
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.SymptomsListDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.request.ecgtoemail.ShareEcgEmailsDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.PostEcgToEmailDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.PostEcgXmlDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.ProfileMiniSyveRenDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.CommandXmlResponseData
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.PostUserProfilesDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.PutUserProfileDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.UserProfileDto
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse
import com.calbelio.smartheartrestapi.smartheartapi.responses.ReturnCodeXmlDto
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import di.KoinHolder
import org.simpleframework.xml.core.Persister
import app.device.HybridPacketsPayload
import storage.SessionStorage
import app.hybrid.HybridPacket3
import androidx.databinding.MockDataProvider
import app.device.FirmwareData
import app.hybrid.HybridPacket12
import app.hybrid.HybridPacket13
import app.hybrid.HybridPacket17
import app.hybrid.HybridPacket6
import app.hybrid.HybridPacket7
import app.hybrid.HybridPacket9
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
import app.network.ErrorType
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgHeaderDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.DeviceConfigDataDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgDataDto

/**
 * Mock implementation of the CalbeLio REST calls: most calls are not implemented yet,
 * a few return canned data after a short delay.
 */
class RestSdkManagerMock(context: Context) : CalbeLioApi {

    // Number of syncPulse calls made so far
    private var callCount = 0

    /**
     * The lookup is built when the object is constructed, but it runs only on first access. That
     * access comes from clearSession, so it always happens after init below has set the SDK Koin
     * application. SYNCHRONIZED means concurrent first calls resolve it once.
     */
    private val apiLazy: SessionStorage by KoinUserStoreLookup(object : KoinHolder {}).let { userStore ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { userStore() }
    }

    /**
     * Every construction builds a new KoinApplication and publishes it on KoinHolder, replacing
     * any application stored there before. Because this init runs before any member can be called,
     * apiLazy's later lookup sees this application.
     */
    init {
        // The lambda only binds the given Android context to the application; it loads no modules
        // itself.
        val configure: (KoinApplication) -> Unit = { it.androidContext(context) }
        val startContext = KoinApplication.init()
        configure(startContext)
        // koinApplication is assigned before isStarted is set, so code on the same thread that
        // checks isStarted first finds the application already in place.
        KoinHolder.koinApplication = startContext
        KoinHolder.isStarted = true
    }
    /**
     * Suspends for 2000 ms (TimeUnit turns 2 seconds into milliseconds) without blocking the
     * thread, and can be cancelled. getInfoLinksRequest, getProfileSyveRenRequest,
     * getUserProfilesRequest and postUserProfilesRequest use it.
     */
    private suspend fun pause() = delay(TimeUnit.SECONDS.toMillis(2))

    /**
     * Returns at once with no pause. Both profileId and payload are ignored, so every call yields
     * a Success whose data holds the same fixed sessionId.
     */
    override suspend fun updateProfile(
        profileId: String,
        payload: HybridPacketsPayload
    ): Result<PostEcgXmlDto, ReturnCodeXmlDto> {
        // The apply blocks fill in the freshly created PostEcgXmlDto and its Data before
        // Result.Success wraps them. No Failure branch exists here.
        return Result.Success(PostEcgXmlDto().apply {
            data = PostEcgXmlDto.Data().apply {
                UserProfileDto(
                    profileId = "38363231-7134-7a69-5765-054b694c3857",
                    userId = "37393832-4f73-7864-426b-04444e7a7533",
                    firstName = "Adam",
                    lastName = "Brown",
                    gender = "Male",
                    beltSize = "Male",
                    reference = "NULL",
                    pacemaker = false,
                    birthDate = "2020-04-16 04:10:00",
                    mrn = null,
                    unviewedEcgsCount = 100,
                    lastEcgDateTime = "2020-04-16 04:10:00").profileId!!
                // This sessionId is the same string as ecg1's id in getProfileSyveRenRequest, so a
                // lookup by this value in that list matches its first entry.
                sessionId = "5954442f-637d-42eb-8187-68c462321c59"
            }
        })
    }

    /**
     * After pause, this returns three links with the keys Help, PrivacyStatement and TermsOfUse.
     * All three share one URL and carry the tag Android.
     */
    override suspend fun getInfoLinksRequest(): Result<InfoLinksDto, ErrorJsonResponse> {
        pause()
        return InfoLinksDto(arrayListOf(
            InfoLinksDto.Response("Help", "https://www.info.example/", "Android"),
            InfoLinksDto.Response("PrivacyStatement", "https://www.info.example/", "Android"),
            InfoLinksDto.Response("TermsOfUse", "https://www.info.example/", "Android")
        )).let{
            // let wraps the built DTO in Success. The method has no error path, so callers never
            // get a Failure from it.
            Result.Success(it)
        }
    }

    /**
     * Waits 1000 ms, half of pause, and ignores language. It returns two version strings, a true
     * flag and one system message made of a title, a body and three lines of text.
     */
    override suspend fun getMainMessagesRequest(language: String): Result<MainMessagesDto, ErrorJsonResponse> {
        delay(1000)
        return MainMessagesDto(
            MainMessagesDto.Response(
                "0.0.1", "0.0.2", true, listOf(
                    MainMessagesDto.Response.SystemMessage(
                        "To Perform ECG Please Ensure", "simple body text",
                        listOf(
                            "A place with privacy with a chair.",
                            "That you have, both, water & a way to apply it to the body within reach.",
                            "Available Internet Connection"
                        )
                    )
                )
            )
        ).let {
            Result.Success(it)
        }
    }

    /**
     * pageId is ignored and there is no delay. Every call returns the same eleven entries, named
     * sym name1 to sym name11 with ids symId1 to symId11.
     */
    override suspend fun getInfoPage(pageId: String): Result<SymptomsListDto, ErrorJsonResponse> {
        val symptom1 = SymptomsListDto.Response("sym name1", "symId1")
        val symptom2 = SymptomsListDto.Response("sym name2", "symId2")
        val symptom3 = SymptomsListDto.Response("sym name3", "symId3")
        val symptom4 = SymptomsListDto.Response("sym name4", "symId4")
        val symptom5 = SymptomsListDto.Response("sym name5", "symId5")
        val symptom6 = SymptomsListDto.Response("sym name6", "symId6")
        val symptom7 = SymptomsListDto.Response("sym name7", "symId7")
        val symptom8 = SymptomsListDto.Response("sym name8", "symId8")
        val symptom9 = SymptomsListDto.Response("sym name9", "symId9")
        val symptom10 = SymptomsListDto.Response("sym name10", "symId10")
        val symptom11 = SymptomsListDto.Response("sym name11", "symId11")

        // Callers receive the entries in this list's order. A new symptom needs its own val and a
        // place in this list.
        val symptoms = listOf(symptom1, symptom2, symptom3, symptom4, symptom5, symptom6, symptom7,
            symptom8, symptom9, symptom10, symptom11)
        listOf(symptom1, symptom2, symptom3)
        return SymptomsListDto(symptoms).let {
            Result.Success(it)
        }
    }

    /**
     * After pause, the reply is built only from constants, so the profileId argument has no effect
     * on it.
     */
    override suspend fun getProfileSyveRenRequest(profileId: String): Result<ProfileMiniSyveRenDto, ErrorJsonResponse> {
        pause()
        val profile = UserProfileDto(
            profileId = "38363231-7134-7a69-5765-054b694c3857",
            userId = "37393832-4f73-7864-426b-04444e7a7533",
            firstName = "Adam",
            lastName = "Brown",
            gender = "Male",
            beltSize = "Male",
            reference = "NULL",
            pacemaker = false,
            birthDate = "2020-04-16 04:10:00",
            mrn = null,
            unviewedEcgsCount = 100,
            lastEcgDateTime = "2020-04-16 04:10:00")
        val profileId = profile.profileId!!
        // Each Response takes, in order, an id, a timestamp and three booleans. ecg1 and ecg3 have
        // all three false, ecg2 sets only the second, and ecg4 sets the second and third.
        val ecg1 = ProfileMiniSyveRenDto.Response(
            "5954442f-637d-42eb-8187-68c462321c59",
            "2020-04-16 04:10:00",
            false,
            false,
            false
        )
        val ecg2 = ProfileMiniSyveRenDto.Response(
            "ecg2",
            "2020-04-16 04:10:00",
            false,
            true,
            false
        )
        val ecg3 = ProfileMiniSyveRenDto.Response(
            "ecg3",
            "2020-04-16 04:10:00",
            false,
            false,
            false
        )
        val ecg4 = ProfileMiniSyveRenDto.Response(
            "ecg4",
            "2020-04-16 04:10:00",
            false,
            true,
            true
        )
        // Returns 20 entries: ecg1, ecg2 and ecg3 once each, then ecg4 17 times. The two trailing
        // zeros are positional arguments of ProfileMiniSyveRenDto.
        return ProfileMiniSyveRenDto(
            response = ProfileMiniSyveRenDto.Ecgs(
                arrayListOf(
                    ecg1, ecg2, ecg3, ecg4, ecg4, ecg4, ecg4, ecg4, ecg4,
                    ecg4, ecg4, ecg4, ecg4, ecg4, ecg4, ecg4, ecg4, ecg4, ecg4, ecg4
                )
            ),
            0,
            0
        ).let {
            Result.Success(it)
        }
    }


    /**
     * The flag z is ignored. Returns 25 profiles: profile1 to profile3, then profile4 22 times.
     * profile3 has a null reference and profile4 a null userId, so callers get rows with missing
     * fields.
     */
    override suspend fun getUserProfilesRequest(z: Boolean): Result<List<UserProfileDto>, ErrorJsonResponse> {
        // z is never read, so both values of the flag give the same 25 rows after the pause.
        pause()
        val profile1 = UserProfileDto(
            profileId = "38363231-7134-7a69-5765-054b694c3857",
            userId = "37393832-4f73-7864-426b-04444e7a7533",
            firstName = "Adam",
            lastName = "Brown",
            gender = "Male",
            beltSize = "Male",
            reference = "NULL",
            pacemaker = false,
            birthDate = "2020-04-16 04:10:00",
            mrn = null,
            unviewedEcgsCount = 100,
            lastEcgDateTime = "2020-04-16 04:10:00")
        // profile2 and profile3 share the userId 123, while profile1 has a different id. Grouping
        // by userId therefore puts them together.
        val profile2 = UserProfileDto(
            profileId = "38373739-7a33-364b-795a-043761517165",
            userId = "123",
            firstName = "Ben",
            lastName = "Testco",
            gender = "Male",
            beltSize = "Male",
            reference = "NULL",
            pacemaker = false,
            birthDate = "2020-04-16 04:10:00",
            mrn = null,
            unviewedEcgsCount = 20,
            lastEcgDateTime = "2020-04-16 04:10:00")
        // profile3 differs from profile2 in profileId, first name, unviewedEcgsCount (5 against
        // 20) and its null reference.
        val profile3 = UserProfileDto(
            profileId = "4f333034-4c77-5936-7442-0368695a7971",
            userId = "123",
            firstName = "Carl",
            lastName = "Testco",
            gender = "Male",
            beltSize = "Male",
            reference = null,
            pacemaker = false,
            birthDate = "2020-04-16 04:10:00",
            mrn = null,
            unviewedEcgsCount = 5,
            lastEcgDateTime = "2020-04-16 04:10:00")
        // profile4 is the only profile with unviewedEcgsCount above 100 (101) and the only one
        // with beltSize S.
        val profile4 = UserProfileDto(
            profileId = "38323031-3832-5757-656f-057a38575765",
            userId = null,
            firstName = "adam",
            lastName = "Gray",
            gender = "Male",
            beltSize = "S",
            reference = "1111",
            pacemaker = false,
            birthDate = "2020-04-16 04:10:00",
            mrn = null,
            unviewedEcgsCount = 101,
            lastEcgDateTime = "2020-04-16 04:10:00")
        // The one profile4 object fills the last 22 slots, so all those rows are the same instance
        // with the same profileId. Code that keys rows by profileId sees 22 duplicates.
        return Result.Success(
            listOf(
                profile1, profile2, profile3, profile4, profile4, profile4, profile4, profile4, profile4,
                profile4, profile4, profile4, profile4, profile4, profile4, profile4, profile4,
                profile4, profile4, profile4, profile4, profile4, profile4, profile4, profile4
            )
        )
    }

    /**
     * Neither packet nor deviceId is read. callCount is never reset, so only the first call in
     * this object's lifetime gets command 109, and a new RestSdkManagerMock starts over at 109.
     */
    override suspend fun syncPulse(
        packet: HybridPacket3,
        deviceId: String
    ): Result<CommandXmlResponseData, ReturnCodeXmlDto> {
        // The first sync answers with command 109, every later one with command 0
        val returnData = if (callCount == 0) {
            // Simple XML's Persister parses the string on every call. If the text does not match
            // CommandXmlResponseData's mapping, read throws instead of returning a Result.Failure.
            Persister().read(
                CommandXmlResponseData::class.java, "<?xml version=\"1.0\" encoding=\"utf-8\"?>                 <HybridPacket>                   <Data>                     <CommandCode>109</CommandCode>                     <DeviceId>18203101</DeviceId>                     <CommandData></CommandData>                   </Data>                   <Message>12</Message>                 </HybridPacket>"
            )
        } else {
            // This string differs from the first one only in CommandCode, so DeviceId and Message
            // are the same on every call.
            Persister().read(
                CommandXmlResponseData::class.java, "<?xml version=\"1.0\" encoding=\"utf-8\"?>                 <HybridPacket>                   <Data>                     <CommandCode>0</CommandCode>                     <DeviceId>18203101</DeviceId>                     <CommandData></CommandData>                   </Data>                   <Message>12</Message>                 </HybridPacket>"
            )
        }
        // The increment follows the branch, so the first call still sees 0. Moving it above the if
        // would make the first reply carry command 0.
        callCount++
        return Result.Success(returnData)
    }

    /**
     * Returns at once, with no pause. Both arguments are ignored, and the reply always parses to
     * ReturnCode 1.
     */
    override suspend fun getProfileImage(
        profileId: Long,
        email: String
    ): Result<ReturnCodeXmlDto, ReturnCodeXmlDto> {
        // The XML is parsed into ReturnCodeXmlDto on every call. A parse error would be thrown to
        // the caller rather than returned as a Failure.
        return Result.Success(Persister().read(
            ReturnCodeXmlDto::class.java, "<?xml version=\"1.0\" encoding=\"utf-8\"?>                 <HybridPacket>                   <Data>                     <ReturnCode>1</ReturnCode>                   </Data>                   <Message>11</Message>                 </HybridPacket>"
        ))
    }

    /**
     * The first call reads apiLazy, which runs the Koin lookup; later calls reuse the resolved
     * SessionStorage. If the lookup throws, the lazy stays uninitialized and the next clearSession
     * tries it again.
     */
    override fun clearSession() {
        apiLazy.clearAuthToken()
    }

    /**
     * After 2000 ms, this returns a fixed profile. Only beltSize is copied from the argument. For
     * example, sending beltSize S gets back beltSize S, with the profileId of profile2 from
     * getUserProfilesRequest and all other fields constant.
     */
    override suspend fun patchUserProfileDataRequest(profile: UserProfileDto): Result<PutUserProfileDto, ErrorJsonResponse> {
        delay(2000)
        return PutUserProfileDto(UserProfileDto(
            profileId = "38373739-7a33-364b-795a-043761517165",
            userId = "123",
            firstName = "Dan",
            lastName = "Testco",
            gender = "Male",
            beltSize = profile.beltSize,
            reference = "NULL",
            pacemaker = false,
            birthDate = "1983-01-15",
            mrn = null,
            unviewedEcgsCount = 100,
            lastEcgDateTime = "1983-01-15"
        )).let {
            Result.Success(it)
        }
    }

    /**
     * The log line uses string templates, so it prints dto through its toString. After 1500 ms,
     * every call returns success with true.
     */
    override suspend fun postEcgToEmailRequest(ecgId: String, dto: ShareEcgEmailsDto): Result<PostEcgToEmailDto, ErrorJsonResponse> {
        Logger2.log("postEcgToEmailRequest: ecgId - $ecgId, dto - $dto")
        delay(1500)
        return Result.Success(PostEcgToEmailDto(true))
    }

    /**
     * dto is ignored. After pause, the reply is a fixed profile that has profile2's profileId and
     * a birthDate written with dots rather than the dashed form used elsewhere in this class.
     */
    override suspend fun postUserProfilesRequest(dto: UserProfileDto): Result<PostUserProfilesDto, ErrorJsonResponse> {
        pause()
        val user = UserProfileDto(
            profileId = "38373739-7a33-364b-795a-043761517165",
            userId = "123",
            firstName = "Dan",
            lastName = "Testco",
            gender = "Male",
            beltSize = "Male",
            reference = "NULL",
            pacemaker = false,
            birthDate = "1993.01.01",
            mrn = null,
            unviewedEcgsCount = 100,
            lastEcgDateTime = "1993.01.01"
        )
        return PostUserProfilesDto(
            response = user
        ).let {
            Result.Success(it)
        }
    }


    /**
     * A one-second delay used by the login and user-update mocks.
     */
    private suspend fun shortPause() {
        delay(1000)
    }

    override suspend fun sendProfileRequest(
        packet: HybridPacket6,
        applicationToken: String
    ): Result<ReturnCodeXmlDto, ReturnCodeXmlDto> {
        TODO("Not yet implemented")
    }

    override suspend fun getProfileData(id: String): Result<EcgHeaderDto, ErrorJsonResponse> {
        TODO("Not yet implemented")
    }

    override suspend fun getEcgRecord(
        profileId: Long,
        toString: String
    ): Result<DeviceConfigDataDto, ReturnCodeXmlDto> {
        TODO("Not yet implemented")
    }

    /**
     * The session token is always null, so any caller that needs a token sees none, even after a
     * login mock has succeeded.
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
    ): Result<ReturnCodeXmlDto, ReturnCodeXmlDto> {
        TODO("Not yet implemented")
    }

    /**
     * All three arguments are ignored. The 6000 ms delay is the longest in this class, so callers
     * that loop over packet ids wait six seconds per packet.
     */
    override suspend fun getFirmwarePacket(
        firmwareId: Long,
        packetId: Int,
        token: String,
    ): Result<FirmwarePacketDto, ReturnCodeXmlDto> {
        delay(6_000)
        val data = FirmwarePacketDto()
        // The three constructor values are fixed, so every packet id returns identical firmware
        // data.
        val firmwareData = FirmwareData(10, 1000, 9)
        data.data = firmwareData

        return Result.Success(data)
    }

    override suspend fun sendMeasurement(
        packet: HybridPacket12,
        applicationToken: String,
    ): Result<ReturnCodeXmlDto, ReturnCodeXmlDto> {
        TODO("Not yet implemented")
    }

    override suspend fun syncEcg(
        packet: HybridPacket17,
        applicationToken: String
    ): Result<CommandXmlResponseData, ReturnCodeXmlDto> {
        TODO("Not yet implemented")
    }

    override suspend fun submitReport(
        packet: HybridPacket13,
        applicationToken: String
    ): Result<ReturnCodeXmlDto, ReturnCodeXmlDto> {
        TODO("Not yet implemented")
    }

    override suspend fun submitEvent(
        packet: HybridPacket9,
        applicationToken: String
    ): Result<ReturnCodeXmlDto, ReturnCodeXmlDto> {
        TODO("Not yet implemented")
    }

    override suspend fun sendRecord(
        packet: HybridPacket7,
        applicationToken: String
    ): Result<ReturnCodeXmlDto, ReturnCodeXmlDto> {
        TODO("Not yet implemented")
    }

    override suspend fun postCustomerServiceRequest(body: PostCustomerServiceRequestDto): Result<PostGeneralResponseDto, ErrorJsonResponse> {
        TODO("Not yet implemented")
    }

    /**
     * Fails at once with no delay: ErrorType.ClientError, code -1, a null third argument and the
     * message mock. Every call gives the same Failure.
     */
    override suspend fun postForgotPasswordRequest(body: PostForgotPasswordRequestDto): Result<PostGeneralResponseDto, ErrorJsonResponse> {
        return Result.Failure(ErrorType.ClientError, -1, null, "mock")
    }

    /**
     * body is ignored. After shortPause, this returns a LoginDto wrapping whatever
     * MockDataProvider.createUserDetails builds.
     */
    override suspend fun postInitLoginRequest(body: InitLoginBody): Result<LoginDto, ErrorJsonResponse> {
        shortPause()
        return Result.Success(LoginDto(MockDataProvider.createUserDetails()))
    }

    override suspend fun postRefreshLoginRequest(): Result<LoginDto, ErrorJsonResponse> {
        // Unlike postInitLoginRequest, this builds the response before pausing; the result is the
        // same.
        val response = LoginDto(MockDataProvider.createUserDetails())
        shortPause()
        return Result.Success(response)
    }

    override suspend fun putUserDataRequest(body: PutUserBody): Result<PutUserDto, ErrorJsonResponse> {
        shortPause()
        // body is ignored, so the reply never reflects the requested changes. Fields are copied
        // from createUserDetails, except dateTimeActivated and sendReportsByEmail, which are set
        // right here.
        val userDetails = MockDataProvider.createUserDetails()
        val response = PutUserDto.Response(
            id = userDetails.id,
            roleId = userDetails.roleId,
            firstName = userDetails.firstName,
            lastName = userDetails.lastName,
            salutation = userDetails.salutation,
            userName = userDetails.userName,
            maxProfiles = userDetails.maxProfiles,
            enabled = userDetails.isEnabled,
            organization = userDetails.organization,
            withService = userDetails.isWithService,
            canLogIntoPortal = userDetails.canLogIntoPortal,
            canViewEcgs = userDetails.canViewEcgs,
            canEditInterpretation = userDetails.canEditInterpretation,
            canManageNonProUsers = userDetails.canManageNonProUsers,
            canViewReports = userDetails.canViewReports,
            phoneNumber = userDetails.phoneNumber,
            dateTimeActivated = "",
            sendReportsByEmail = true,
        )
        return Result.Success(PutUserDto(response))
    }

    override suspend fun putUserPasswordRequest(body: PutUserPasswordBody): Result<PutUserPasswordDto, ErrorJsonResponse> {
        // Fails at once with ErrorType.ClientError and code 403, whatever the body holds.
        return Result.Failure(ErrorType.ClientError, 403,null, "mock")
    }

    override suspend fun requestEcgLink(
        ecgId: String,
        compareTo: String?,
        language: String
    ): Result<EcgDataDto, ErrorJsonResponse> {
        // Throws NotImplementedError. compareTo and language are never reached.
        TODO("Not yet implemented")
    }
}
