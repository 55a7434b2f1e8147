package performing.ecg

import com.welremex.calbelio.ui.models.NotificationDto
import com.welremex.calbelio.ui.models.UserProfileModel
import androidx.databinding.a_2
import androidx.lifecycle.viewModelScope
import app.connectivity.BaseConnectivityViewModel
import app.facade.CommandProcessFacade
import app.facade.EcgFacade
import app.facade.ElectrodeInfoFormatter
import app.facade.PacketListener
import app.facade.ProfileFacade
import app.facade.ReconnectPolicy
import app.session.ElectrodeStatus
import app.session.CalbeLioInitInfo
import app.network.ErrorType
import app.network.Result
import app.device.EcgResult
import app.device.HybridPacketsPayload
import app.spi2.PacketEncoder
import app.logging.Logger2
import common.AppUtils
import errors.handleCustomErrorByErrorType
import model.enums.EcgScreenStep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.ceil

class PerformingEcgViewModel constructor(
    internal val ecgApi: EcgFacade,
    private val btApi: ReconnectPolicy,
    private val commandProcessApi: CommandProcessFacade,
    private val generalApi: ElectrodeInfoFormatter,
    private val profileApi: ProfileFacade,
) : BaseConnectivityViewModel() {

    private var initInfo: CalbeLioInitInfo? = null
    private var ecgStartTimeMillis = 0L
    private var isFirstRun = false

    private var isRetryPending = false

    private var retryCounter = 0
    private var isAppProcessingCommands = false

    // Events passed on to the command process for further handling
    internal val commandChannel = Channel<CommandEvent>()
    private val commandsFlow = commandChannel.receiveAsFlow()

    /**
     * Starting in PerformingECG means reconnecting is allowed from the first check.
     */
    private val currentState = MutableStateFlow(EcgScreenStep.PerformingECG)
    private val progressValue = MutableStateFlow(1f)
    private var progress = 1f
    private var isLoading = MutableStateFlow(false)
    private var isProcessing = MutableStateFlow(false)
    private var isCancelled = MutableStateFlow(false)
    private var isDeviceConnected = MutableStateFlow(false)
    private var statusMessage = MutableStateFlow("")
    private var sessionId = ""
    internal var lastNotification: NotificationDto? = null

    init {
        Logger2.debug("alex - PerformingECGViewModel init")

        if (AppUtils.isDevProfile()) {
            lastNotification = NotificationDto("", "", "5954442f-637d-42eb-8187-68c462321c59", a_2.h().second, true)
        }

        // Treated as disconnected when no ECG config is present yet.
        isDeviceConnected.value = ecgApi.ecgData.ecgConfig?.deviceConnected ?: false

        viewModelScope.launch {
            handleEcgProgress(this)
        }

        ecgApi.deviceManager.listeners.register(PacketListener(ecgApi))

        viewModelScope.launch {
            observeScreenStates(this)
        }

        viewModelScope.launch(Dispatchers.Main) {
            observeScreenStatesMain(this)
        }
    }


    private suspend fun handleEcgProgress(coroutineScope: CoroutineScope) {

    }

    private suspend fun observeScreenStates(coroutineScope: CoroutineScope) {

    }

    private suspend fun observeScreenStatesMain(coroutineScope: CoroutineScope) {

    }

    private suspend fun observeEcgRecording(coroutineScope: CoroutineScope) {

    }


    private suspend fun handlePushArrived(dto: NotificationDto) {
        lastNotification = dto
        Logger2.debug("commandslogs - push arrived, isAppProcessingCommands - $isAppProcessingCommands")

        // While commands are being processed, the push is only kept in lastNotification for later
        // use.
        if (!isAppProcessingCommands) {
            Logger2.debug("commandslogs - handling push")
            // A readable ECG, or skipped validation, goes straight to ECGReady. Anything else is
            // passed to the command process.
            if (appState.skipEcgValidation || dto.isEcgReadable == true) {
                setState(EcgScreenStep.ECGReady)
            } else {
                commandChannel.send(CommandEvent.PushArrived(dto))
            }
        } else {
            Logger2.debug("commandslogs - push stored for later use")
        }
    }


    private suspend fun getECG() {
        setState(EcgScreenStep.PerformingECG)

        // The recording observer starts before the belt size check, so it is running even when
        // that check fails.
        viewModelScope.launch(Dispatchers.Main) {
            observeEcgRecording(this)
        }

        // A failed belt size aborts before the start time is taken or any packet count is set.
        if (!ecgApi.setBeltSize()) {
            Logger2.error("setBeltSize: Response is NOT Success")
            commandChannel.send(CommandEvent.BeltSizeFailed)
            return
        }

        Logger2.debug("CurrentOperation - getECG")
        ecgStartTimeMillis = System.currentTimeMillis()

        // The English locale keeps the digits of the timestamp independent of the device language.
        ecgApi.ecgData.startEcgRecordTime = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).format(Date())
        Logger2.debug("alextest: startEcgRecordTime - ${ecgApi.ecgData.startEcgRecordTime}")
        val command = ecgApi.ecgStartCommand(false)

        // Milliseconds covered by one packet. A 500 Hz rate halves the span of other rates, and
        // 24-bit samples shorten it further: 480 or 320 at 500 Hz, 960 or 640 otherwise.
        val packetDivider = if (ecgApi.ecgData.ecgConfig!!.sampleRate == 500) {
            if (ecgApi.ecgData.deviceSettings().bitResolution() != 24) 480f else 320f
        } else {
            if (ecgApi.ecgData.deviceSettings().bitResolution() != 24) 960f else 640f
        }

        // Expected packets per channel; index 0 holds the largest channel count
        ecgApi.channelPacket = IntArray(9)
        // Durations fill indices 1 to 8, so at most eight channel durations fit the nine-slot
        // array. A duration of zero or less counts as no packets.
        ecgApi.ecgData.ecgConfig!!.channelDurations.forEachIndexed { index, duration ->
            ecgApi.channelPacket[index + 1] = if (duration > 0) {
                // A duration that divides exactly gets one extra packet. With 480: 9.6 s gives
                // 9600/480 = 20, plus 1 = 21. 10 s gives 20.83, rounded up to 21.
                if ((duration * 1000 % packetDivider).toInt() == 0) {
                    (duration * 1000f / packetDivider).toInt() + 1
                } else {
                    ceil(duration * 1000f / packetDivider).toInt()
                }
            } else {
                0
            }
        }
        // The maximum is taken while index 0 still holds 0, so it is the largest channel count. An
        // empty duration list leaves 0.
        ecgApi.channelPacket[0] = ecgApi.channelPacket.maxOrNull() ?: 0
        // The sum runs over index 0 as well, so the largest channel count is included a second
        // time.
        ecgApi.ecgTotalNumberOfPackets = ecgApi.channelPacket.sum().toFloat()
        Logger2.debug("getECG: ecgTotalNumberOfPackets - ${ecgApi.ecgTotalNumberOfPackets}")

        val result = ecgApi.deviceManager.startEcg(true, command)

        if (result != null) {
            // Elapsed seconds from the recording start until startEcg returned.
            val time = (System.currentTimeMillis() - ecgStartTimeMillis) / 1000f
            Logger2.error("getECG time = $time")
            when (result) {
                is ElectrodeStatus -> Logger2.debug("getECG - ECG can't be started because some of the electrode is not set correctly $result")
                is EcgResult -> sendECGToTheServer(result)
                else -> Logger2.error("getECG Error - Unexpected result")
            }
        } else {
            Logger2.error("getECG Error, ECG result and ElectrodeStatus result are not received")
        }
    }


    override fun updateReconnectPolicy() {
        // Reconnecting is allowed only while the recording step is active.
        btApi.state.isReconnectAllowed = currentState.value == EcgScreenStep.PerformingECG
    }

    override fun onCancel() {
        generalApi.cancelProcess()
    }

    override fun screenName(): String = "J"



    fun onNotificationArrived(arrivedNotificationVersion: String) {
        val profile = profileApi.profileData.profile

        profile?.let {
            // The readability flag is null here; it is not known until validation runs.
            lastNotification = NotificationDto("", "", arrivedNotificationVersion, profile.getProfileId(), null)

            viewModelScope.launch {
                checkIfEcgExit(profile, arrivedNotificationVersion)
            }

            // Returning here skips the null-profile error log below.
            return
        }

        Logger2.error("Can't check if ECG is Exit because profile is null: ")
    }


    fun continueFWProgress(isApproved: Boolean) {
        Logger2.debug("continueFWProgress: is called, isApproved - $isApproved")

        viewModelScope.launch(Dispatchers.IO) {
            val callback = commandProcessApi.onUserAcceptFwCB
            // A missing callback is only logged, and the user's choice is dropped.
            if (callback == null) {
                a_2.k("onUserAcceptFwCB is NULL", true)
            } else {
                callback.onUserAccept(isApproved)
            }
        }
    }


    /**
     * Posts the ECG to the server. A failure is retried until the retry counter reaches 3,
     * after which the failure is passed on as a [CommandEvent.SendFailed].
     * On success the command process is started with the returned session id.
     */
    private suspend fun sendECGToTheServer(ecgResult: EcgResult?) {
        setState(EcgScreenStep.TransmittingECG)
        Logger2.debug("CurrentOperation sendECGToTheServer, retryCounter - $retryCounter")

        // Only this guard resets retryCounter. The failure path below hands off at 3 and leaves
        // the counter as it is.
        if (retryCounter >= 5) {
            Logger2.error("sendECGToTheServer: Fail, retryCounter - $retryCounter is Overreached")
            retryCounter = 0
            setState(EcgScreenStep.TransmittingECGFailed)
            return
        }

        // The packet count restarts on every attempt, retries included.
        ecgApi.packetCounter = 0
        // Quality is 1 when any error was recorded during recording, otherwise 0.
        val quality = if(ecgApi.ecgData.errorList.isNotEmpty()) 1 else 0
        val hybridPacketsPayload = HybridPacketsPayload(ecgApi.ecgData, ecgApi.ecgData.lastErrorType(), ecgApi.ecgData.recordId!!, quality, ecgResult)
        a_2.l(ecgApi.ecgData.profile.toString(), "profileLogs")
        val encodeHybrid = PacketEncoder.encode(hybridPacketsPayload)

        a_2.l("START sendECGToTheServer hybridPackets", "ecgXmlPacketLogs")
        a_2.l(encodeHybrid, "ecgXmlPacketLogs")
        a_2.l("END sendECGToTheServer hybridPackets", "ecgXmlPacketLogs")

        when(val response = ecgApi.api.postEcgXml(ecgApi.ecgData.profile!!.getProfileId(), hybridPacketsPayload)) {
            is Result.Failure -> {
                Logger2.error( "sendECGToTheServer: Failed, Sending again")

                // A token refresh error is handed to the shared error handler. It is not retried
                // and does not count toward the retry limit.
                if (response.errorType == ErrorType.RefreshTokenError) {
                    handleCustomErrorByErrorType(response)
                    return
                }

                // Each failed post recurses while the counter stays under 3, so one call chain
                // makes at most three attempts before SendFailed.
                retryCounter++
                if (retryCounter < 3){
                    sendECGToTheServer(ecgResult)
                }else{
                    commandChannel.send(CommandEvent.SendFailed(ecgResult))
                }
            }
            is Result.Success -> {
                Logger2.debug("sendECGToTheServer: Success")
                generalApi.ecgData.ecgSentTime = AppUtils.currentTime()

                generalApi.exceptionLogger.setCalbeLioDeviceId(btApi.state.deviceInfo?.getCalbeLioDeviceId() ?: -1L)

                generalApi.ecgData.resultList = ArrayList()

                setState(EcgScreenStep.WaitingForPushNotification)
                sessionId = response.dto.getData().getSessionId()
                val sid = response.dto.getData().getSessionId()
                Logger2.debug("CurrentOperation - startCommandProcess")
                // This scope is not tied to the view model. startCommandProcess relaunches in
                // viewModelScope anyway.
                CoroutineScope(Dispatchers.IO).launch {
                    startCommandProcess(sid)
                }

            }
            else -> {}
        }
    }


    internal fun setState(newState: EcgScreenStep) {
        currentState.value = newState
    }

    private suspend fun checkIfEcgExit(profile: UserProfileModel, arrivedNotificationVersion: String) {
    }


    private fun startCommandProcess(sessionId: String) {
        viewModelScope.launch{

            commandProcessApi.preparation(commandChannel, sessionId,
                null)

        }

    }

}
