package app.facade

import app.bluetooth.EcgConfig
import app.ecg.SampleRate
import app.initialization.EcgAppService
import app.initialization.QualityCheckAppService
import app.network.Result
import app.network2.CalbeLioApi
import app.result.DeviceResult
import app.session.AppSession
import bluetooth.EcgTransport
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse
import com.welremex.calbelio.ui.models.ExtendedEcgDataModel
import com.welremex.calbelio.ui.models.GlobalFunctions
import com.welremex.calbelio.ui.models.NotificationDto
import com.welremex.calbelio.ui.models.ProfileSyveRenModel
import com.welremex.calbelio.ui.models.UserProfileModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import logging.Logger2
import model.enums.ConnectionState

/** The first commit's name of the recording's packet counter (PerformingEcgViewModel). */
typealias PacketListener = EcgPacketListener

/**
 * The ECG side of the app for the view models: the recording with the device (through the app
 * services over [bluetoothSdkWrapper]), its packet progress, and the ECG calls of the backend.
 */
class EcgFacade(
    val api: CalbeLioApi,
    val stateModel: AppSession,
    val bluetoothSdkWrapper: EcgTransport,
    val ecgAppService: EcgAppService,
    val qualityCheckAppService: QualityCheckAppService,
) {
    /** The state of the recording in progress. */
    val ecgData = EcgData()

    /** Pushes that arrive while a recording screen is open. */
    val pushHandler = PushHandler()

    /** The device: listeners, the recording itself and its connection. */
    val deviceManager = DeviceManager()

    /** Expected packets per channel of the recording; index 0 holds the largest count. */
    var channelPacket = IntArray(9)

    /** Packets the recording should bring in total. */
    @JvmField
    var ecgTotalNumberOfPackets = 0f

    /** Packets received so far in the recording. */
    @JvmField
    var packetCounter = 0

    /** Share of the recording received so far, 0 to 1. */
    @JvmField
    val progressFlow = MutableStateFlow(0f)

    /**
     * Sends the selected profile's belt size and gender to the device; false when the device
     * refused them or the profile has none.
     */
    suspend fun setBeltSize(): Boolean {
        val profile = stateModel.userProfile
        Logger2.debug("setBeltSize: beltSize - ${profile?.beltSize}, gender - ${profile?.gender}")
        return bluetoothSdkWrapper.sendRequest(profile?.beltSize, profile?.gender)
    }

    /**
     * The recording settings of the signed-in user (the seconds of each of the eight channels and
     * the sample rate), those of the preview (quality check) when [isPreview]; the device
     * defaults when no user is signed in.
     */
    fun buildEcgSettings(isPreview: Boolean): EcgConfig {
        val details = stateModel.userDetails
        val channels = (if (isPreview) details?.previewChannelsTimes else details?.channelList)
            ?: DEFAULT_CHANNEL_SECONDS
        val times = IntArray(8) { channels.getOrNull(it) ?: 0 }
        val hertz = if (isPreview) details?.previewSamplingRate else details?.samplingRate
        val rate = if (hertz == SampleRate.RATE_250.hertz) SampleRate.RATE_250 else SampleRate.RATE_500
        val config = EcgConfig(
            times[0], times[1], times[2], times[3], times[4], times[5], times[6], times[7], rate
        )
        ecgData.ecgConfig = EcgSessionConfig(
            rate.hertz,
            config.channelDurations(),
            bluetoothSdkWrapper.observeState().value.isUsable()
        )
        return config
    }

    /** The settings the recording is started with; they become [EcgData.ecgConfig]. */
    fun ecgStartCommand(isPreview: Boolean): EcgConfig {
        val config = buildEcgSettings(isPreview)
        Logger2.debug("ecgStartCommand: $config")
        return config
    }

    /** The profile's ECGs, newest first. */
    suspend fun getProfileMinimizedEcgDataList(profile: UserProfileModel): Result<ProfileSyveRenModel, ErrorJsonResponse> =
        when (val result = api.getProfileSyveRenRequest(profile.profileId)) {
            is Result.Failure -> result
            is Result.Success -> Result.Success(ProfileSyveRenModel(result.dto))
        }

    /** The profile's ECGs a result can be compared with. */
    suspend fun getProfileCompareSyveRen(profile: UserProfileModel): Result<ProfileSyveRenModel, ErrorJsonResponse> =
        getProfileMinimizedEcgDataList(profile)

    /**
     * One ECG with its findings and leads; with [profileEcgId] the server adds that ECG for
     * comparison.
     */
    suspend fun getEcgData(ecgId: String, profileEcgId: String?, source: String?): Result<ExtendedEcgDataModel, ErrorJsonResponse> {
        Logger2.debug("getEcgData: ecgId - $ecgId, compareTo - $profileEcgId, source - $source")
        val language = GlobalFunctions.INSTANCE.appSupportedLanguage.code
        return when (val result = api.requestEcgLink(ecgId, profileEcgId, language)) {

            is Result.Failure -> result
            is Result.Success -> Result.Success(ExtendedEcgDataModel(result.dto))
        }
    }

    /** True when no finding is set (an absent list counts as clear). */
    fun isFindingListClear(findings: List<ExtendedEcgDataModel.FindingModel>?): Boolean =
        findings == null || findings.none { it.value }

    /** Recording seconds per channel and sample rate the device uses without a configuration. */
    data class EcgSessionConfig(
        val sampleRate: Int,
        val channelDurations: List<Int>,
        val deviceConnected: Boolean,
    )

    /** What the device reports about itself. */
    class DeviceSettings(private val resolution: Int) {
        /** Bits per sample of the ECG chip, 16 or 24. */
        fun bitResolution(): Int = resolution
    }

    /** The recording in progress. */
    inner class EcgData {
        /** The settings last built (device connected, preview or recording command); null before. */
        var ecgConfig: EcgSessionConfig? = null

        /** Start of the recording as dd/MM/yyyy HH:mm:ss. */
        var startEcgRecordTime: String? = null

        /** When the recording was sent to the server. */
        var ecgSentTime: Any? = null

        /** Errors the recording met; any error marks the upload's quality. */
        val errorList: MutableList<String> = ArrayList()

        /** Results of the last upload. */
        var resultList: List<Any> = ArrayList()

        /** The profile the recording is for. */
        val profile: UserProfileModel?
            get() = stateModel.userProfile

        /** The customer's reference of the recording (the profile's order number). */
        val recordId: String?
            get() = stateModel.userProfile?.orderNumber

        fun deviceSettings(): DeviceSettings =
            DeviceSettings(stateModel.calbeLioInfo?.ecgChipResolution ?: 16)
    }

    /** Hands pushes that arrive during a recording to the recording screen. */
    class PushHandler {
        private val events = MutableSharedFlow<NotificationDto>(extraBufferCapacity = 8)

        val notifications: SharedFlow<NotificationDto> = events.asSharedFlow()

        /** Called when a push arrives while an ECG is being recorded. */
        fun publish(notification: NotificationDto) {
            Logger2.debug("pushHandler - push for ecgId ${notification.ecgId}")
            events.tryEmit(notification)
        }
    }

    inner class DeviceManager {
        val listeners = Listeners()
        val bluetooth = Bluetooth()

        /**
         * Records an ECG: the recording itself, or the electrode status when the device refused
         * to start; null when neither arrived.
         */
        suspend fun startEcg(keepOpen: Boolean, config: EcgConfig): DeviceResult? =
            ecgAppService.getEcg(keepOpen, config)
    }

    inner class Listeners {
        /** The listener that counts the recording's packets. */
        fun register(listener: EcgPacketListener) {
            bluetoothSdkWrapper.addListener(listener)
        }
    }

    inner class Bluetooth {
        val connection = Connection()
    }

    inner class Connection {
        fun connectionState(): StateFlow<ConnectionState> = bluetoothSdkWrapper.observeState()
    }

    private companion object {
        val DEFAULT_CHANNEL_SECONDS = listOf(5, 5, 14, 5, 5, 5, 5, 5)
    }
}
