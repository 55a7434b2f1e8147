package app.network2

import ae.LazyUtils
import android.content.Context
import app.facade.StartCommandProcessContinuation
import app.network.Result
import bf.Logger2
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
import jc.UserStore
import kotlinx.coroutines.delay
import ne.KoinStartContext
import org.simpleframework.xml.core.Persister
import app.device.HybridPacketsPayload
import storage.SessionStorage
import app.hybrid.HybridPacket3

class RestSdkManagerMock(context: Context) : CalbeLioApi {

    // Number of syncPulse calls made so far
    private var callCount = 0

    /**
     * UserStore is built when the object is constructed, but sessionStorage() runs only on first
     * access. That access comes from clearSession, so it always happens after init below has set
     * LazyUtils. SYNCHRONIZED means concurrent first calls resolve it once.
     */
    private val apiLazy: SessionStorage by UserStore().let { userStore ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { userStore.sessionStorage() }
    }

    /**
     * startContext is fully set up before isStarted becomes true, so code that checks isStarted
     * already finds the context in place.
     */
    init {
        val configure: (KoinStartContext) -> Unit = { it.context = context }
        val startContext = KoinStartContext()
        configure(startContext)
        LazyUtils.startContext = startContext
        LazyUtils.isStarted = true
    }
    /**
     * Suspends for 2 seconds (2000 ms) to imitate a slow request.
     */
    private suspend fun pause() = delay(TimeUnit.SECONDS.toMillis(2))

    override suspend fun updateProfile(
        profileId: String,
        payload: HybridPacketsPayload
    ): Result<PostEcgXmlDto, ErrorJsonResponse> {
        // Returns at once with no pause, and both arguments are ignored. The response always
        // carries the same sessionId.
        return Result.Success(PostEcgXmlDto().apply {
            data = PostEcgXmlDto.Data().apply {
                UserProfileDto(
                    profileId = "38363231-7134-7a69-5765-054b694c3857",
                    userId = "37393832-4f73-7864-426b-04444e7a7533",
                    firstName = "Adam",
                    lastName = "Brown",
                    gender = "Male",
                    beltSize = "Male",
                    personalId = "NULL",
                    usePin = false,
                    birthDate = "2020-04-16 04:10:00",
                    encryptedPincode = null,
                    deviceId = 100,
                    createdDate = "2020-04-16 04:10:00").profileId!!
                sessionId = "5954442f-637d-42eb-8187-68c462321c59"
            }
        })
    }

    /**
     * All three links share one URL and platform; only the name differs.
     */
    override suspend fun getInfoLinksRequest(): Result<InfoLinksDto, ErrorJsonResponse> {
        pause()
        return InfoLinksDto(arrayListOf(
            InfoLinksDto.Response("Help", "https://www.info.example/", "Android"),
            InfoLinksDto.Response("PrivacyStatement", "https://www.info.example/", "Android"),
            InfoLinksDto.Response("TermsOfUse", "https://www.info.example/", "Android")
        )).let{
            Result.Success(it)
        }
    }

    /**
     * The language argument is ignored, and the answer comes after 1 second.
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
     * pageId is ignored. The result always holds the same eleven symptoms, returned with no delay.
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

        val symptoms = listOf(symptom1, symptom2, symptom3, symptom4, symptom5, symptom6, symptom7,
            symptom8, symptom9, symptom10, symptom11)
        listOf(symptom1, symptom2, symptom3)
        return SymptomsListDto(symptoms).let {
            Result.Success(it)
        }
    }

    /**
     * The profileId argument is ignored, and every call gets the same list.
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
            personalId = "NULL",
            usePin = false,
            birthDate = "2020-04-16 04:10:00",
            encryptedPincode = null,
            deviceId = 100,
            createdDate = "2020-04-16 04:10:00")
        val profileId = profile.profileId!!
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
            ecgs = ProfileMiniSyveRenDto.Ecgs(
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
     * profile3 has a null personalId and profile4 a null userId, so callers get rows with missing
     * fields.
     */
    override suspend fun getUserProfilesRequest(z: Boolean): Result<List<UserProfileDto>, ErrorJsonResponse> {
        pause()
        val profile1 = UserProfileDto(
            profileId = "38363231-7134-7a69-5765-054b694c3857",
            userId = "37393832-4f73-7864-426b-04444e7a7533",
            firstName = "Adam",
            lastName = "Brown",
            gender = "Male",
            beltSize = "Male",
            personalId = "NULL",
            usePin = false,
            birthDate = "2020-04-16 04:10:00",
            encryptedPincode = null,
            deviceId = 100,
            createdDate = "2020-04-16 04:10:00")
        val profile2 = UserProfileDto(
            profileId = "38373739-7a33-364b-795a-043761517165",
            userId = "123",
            firstName = "Ben",
            lastName = "Testco",
            gender = "Male",
            beltSize = "Male",
            personalId = "NULL",
            usePin = false,
            birthDate = "2020-04-16 04:10:00",
            encryptedPincode = null,
            deviceId = 20,
            createdDate = "2020-04-16 04:10:00")
        val profile3 = UserProfileDto(
            profileId = "4f333034-4c77-5936-7442-0368695a7971",
            userId = "123",
            firstName = "Carl",
            lastName = "Testco",
            gender = "Male",
            beltSize = "Male",
            personalId = null,
            usePin = false,
            birthDate = "2020-04-16 04:10:00",
            encryptedPincode = null,
            deviceId = 5,
            createdDate = "2020-04-16 04:10:00")
        val profile4 = UserProfileDto(
            profileId = "38323031-3832-5757-656f-057a38575765",
            userId = null,
            firstName = "adam",
            lastName = "Gray",
            gender = "Male",
            beltSize = "S",
            personalId = "1111",
            usePin = false,
            birthDate = "2020-04-16 04:10:00",
            encryptedPincode = null,
            deviceId = 101,
            createdDate = "2020-04-16 04:10:00")
        return Result.Success(
            listOf(
                profile1, profile2, profile3, profile4, profile4, profile4, profile4, profile4, profile4,
                profile4, profile4, profile4, profile4, profile4, profile4, profile4, profile4,
                profile4, profile4, profile4, profile4, profile4, profile4, profile4, profile4
            )
        )
    }

    override suspend fun syncPulse(
        packet: HybridPacket3,
        deviceId: String
    ): Result<CommandXmlResponseData, ErrorJsonResponse> {
        // The first sync answers with command 109, every later one with command 0
        val returnData = if (callCount == 0) {
            // Parsed with the Simple XML Persister, so the string must match the annotations on
            // CommandXmlResponseData. The two branches differ only in CommandCode.
            Persister().read(
                CommandXmlResponseData::class.java, "<?xml version=\"1.0\" encoding=\"utf-8\"?>                 <HybridPacket>                   <Data>                     <CommandCode>109</CommandCode>                     <DeviceId>18203101</DeviceId>                     <CommandData></CommandData>                   </Data>                   <Message>12</Message>                 </HybridPacket>"
            )
        } else {
            Persister().read(
                CommandXmlResponseData::class.java, "<?xml version=\"1.0\" encoding=\"utf-8\"?>                 <HybridPacket>                   <Data>                     <CommandCode>0</CommandCode>                     <DeviceId>18203101</DeviceId>                     <CommandData></CommandData>                   </Data>                   <Message>12</Message>                 </HybridPacket>"
            )
        }
        // Incremented only after parsing succeeds. If read throws, callCount stays 0 and the next
        // call gets command 109 again.
        callCount++
        return Result.Success(returnData)
    }

    /**
     * Not a suspend function, so it returns at once. All three arguments are ignored, and the
     * reply always parses to ReturnCode 1.
     */
    override fun getProfileImage(
        profileId: Long,
        email: String,
        commandProcess: StartCommandProcessContinuation
    ): Result<ReturnCodeXmlDto, ErrorJsonResponse> {
        return Result.Success(Persister().read(
            ReturnCodeXmlDto::class.java, "<?xml version=\"1.0\" encoding=\"utf-8\"?>                 <HybridPacket>                   <Data>                     <ReturnCode>1</ReturnCode>                   </Data>                   <Message>11</Message>                 </HybridPacket>"
        ))
    }

    /**
     * The first call here also creates the session storage through the lazy delegate above.
     */
    override fun clearSession() {
        apiLazy.clearAuthToken()
    }

    /**
     * Only beltSize is copied from the incoming profile; every other field is fixed. For example,
     * sending beltSize "S" returns "Dan Testco" with beltSize "S". The reply comes after 2
     * seconds.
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
            personalId = "NULL",
            usePin = false,
            birthDate = "1983-01-15",
            encryptedPincode = null,
            deviceId = 100,
            createdDate = "1983-01-15"
        )).let {
            Result.Success(it)
        }
    }

    override suspend fun postEcgToEmailRequest(ecgId: String, dto: ShareEcgEmailsDto): Result<PostEcgToEmailDto, ErrorJsonResponse> {
        // Writes the ecg id and the full dto to the log before the delay.
        Logger2.log("postEcgToEmailRequest: ecgId - $ecgId, dto - $dto")
        // Waits 1.5 seconds, then always reports success with true.
        delay(1500)
        return Result.Success(PostEcgToEmailDto(true))
    }

    /**
     * dto is ignored. The returned profile reuses profile2's profileId from
     * getUserProfilesRequest, but its name and dates differ.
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
            personalId = "NULL",
            usePin = false,
            birthDate = "1993.01.01",
            encryptedPincode = null,
            deviceId = 100,
            createdDate = "1993.01.01"
        )
        return PostUserProfilesDto(
            results = user
        ).let {
            Result.Success(it)
        }
    }
}
