/*
 * Runs the ECG screen from recording to result. Creating the view model starts coroutines for
 * progress, screen states and pushes, registers the packet listener and begins recording. getECG
 * works out the expected packet count and starts the device, and sendECGToTheServer posts the
 * result with retries. A successful send starts the command process, which waits for the server's
 * push. Screen state lives in MutableStateFlows, with setState keeping currentState and
 * actionEnabled in step, and events leave through commandChannel.
 */
package performing.ecg

import com.welremex.calbelio.ui.models.NotificationDto
import com.welremex.calbelio.ui.models.UserProfileModel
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
import encoding.PacketEncoder
import logging.Logger2
import common.AppUtils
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
    internal val btApi: ReconnectPolicy,
    internal val commandProcessApi: CommandProcessFacade,
    internal val generalApi: ElectrodeInfoFormatter,
    private val profileApi: ProfileFacade,
) : BaseConnectivityViewModel() {

    /** The device's init packet read before the recording; null when it could not be read. */
    internal var ecgDeviceState: CalbeLioInitInfo? = null
    /**
     * Set when getECG starts the device, so the time until the device's result can be logged in
     * seconds.
     */
    private var ecgStartTimeMillis = 0L
    internal var isFirstRun = false

    internal var isRetryPending = false

    /**
     * Counts failed sends of the current ECG. It is reset only by the guard at the top of
     * sendECGToTheServer.
     */
    internal var retryCounter = 0
    /**
     * While true, handlePushArrived only stores an arriving push.
     */
    internal var isAppProcessingCommands = false

    /**
     * Builds that do not ask the server whether an ECG is readable set this; this one asks, so a
     * push or the ECG list leads to the validation request first.
     */
    internal var skipEcgValidation = false

    // Events passed on to the command process for further handling
    internal val commandChannel = Channel<CommandEvent>()
    /**
     * receiveAsFlow hands each event to a single collector, so every command event is consumed
     * once.
     */
    val commandsFlow = commandChannel.receiveAsFlow()

    @JvmField
    val currentState = MutableStateFlow(EcgScreenStep.PerformingECG)
    @JvmField
    val progressValue = MutableStateFlow(1f)
    internal var progress = 1f
    var isLoading = MutableStateFlow(false)
    var isProcessing = MutableStateFlow(false)
    var isCancelled = MutableStateFlow(false)
    var isDeviceConnected = MutableStateFlow(false)
    var statusMessage = MutableStateFlow("")
    /** The view-results button is usable once the ECG is ready. */
    val actionEnabled = MutableStateFlow(false)
    /**
     * Taken from the server's response after a successful send.
     */
    internal var sessionId = ""
    internal var lastNotification: NotificationDto? = null

    init {
        Logger2.debug("alex - PerformingECGViewModel init")

        // In the dev profile lastNotification is preset with a fixed version and the current
        // profile id, so paths that read a stored notification have one.
        if (AppUtils.isDevProfile()) {
            lastNotification = NotificationDto("", "", "5954442f-637d-42eb-8187-68c462321c59", profileApi.stateModel.getProfileId(), true)
        }

        // Without an ecgConfig the device counts as disconnected.
        isDeviceConnected.value = ecgApi.ecgData.ecgConfig?.deviceConnected ?: false

        viewModelScope.launch {
            handleEcgProgress(this)
        }

        // The packet listener is registered before the recording coroutine is launched.
        ecgApi.deviceManager.listeners.register(PacketListener(ecgApi))

        viewModelScope.launch {
            observeScreenStates(this)
        }

        viewModelScope.launch(Dispatchers.Main) {
            observeScreenStatesMain(this)
        }

        // The recording starts with the screen: connection check, init packet, then getECG.
        viewModelScope.launch {
            StartRecordingCoroutine(this@PerformingEcgViewModel).invoke()
        }
    }


    private suspend fun handleEcgProgress(coroutineScope: CoroutineScope) {
        HandleEcgProgressCoroutine(this).invoke()

    }

    private suspend fun observeScreenStates(coroutineScope: CoroutineScope) {
        ObserveScreenStatesCoroutine(this).invoke()

    }

    private suspend fun observeScreenStatesMain(coroutineScope: CoroutineScope) {
        PushObserverContinuation(this).invoke()

    }

    private suspend fun observeEcgRecording(coroutineScope: CoroutineScope) {

    }


    /**
     * The push is always stored first, so a later validation or command step can reuse it.
     */
    internal suspend fun handlePushArrived(dto: NotificationDto) {
        lastNotification = dto
        Logger2.debug("commandslogs - push arrived, isAppProcessingCommands - $isAppProcessingCommands")

        if (!isAppProcessingCommands) {
            Logger2.debug("commandslogs - handling push")
            // The ECG counts as ready without asking the server when validation is skipped or the
            // push already marks it readable. Otherwise the command process decides.
            if (skipEcgValidation || dto.isEcgReadable == true) {
                setState(EcgScreenStep.ECGReady)
            } else {
                commandChannel.send(CommandEvent.PushArrived(dto))
            }
        } else {
            Logger2.debug("commandslogs - push stored for later use")
        }
    }


    /**
     * Sets up and runs one recording: belt size, packet count, device start, then hands an
     * EcgResult to sendECGToTheServer.
     */
    internal suspend fun getECG() {
        setState(EcgScreenStep.PerformingECG)

        viewModelScope.launch(Dispatchers.Main) {
            observeEcgRecording(this)
        }

        // If the belt size is not set, the device is never started and the command process gets
        // BeltSizeFailed.
        if (!ecgApi.setBeltSize()) {
            Logger2.error("setBeltSize: Response is NOT Success")
            commandChannel.send(CommandEvent.BeltSizeFailed)
            return
        }

        Logger2.debug("CurrentOperation - getECG")
        ecgStartTimeMillis = System.currentTimeMillis()

        ecgApi.ecgData.startEcgRecordTime = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).format(Date())
        Logger2.debug("alextest: startEcgRecordTime - ${ecgApi.ecgData.startEcgRecordTime}")
        val command = ecgApi.ecgStartCommand(false)

        // The divider depends on sample rate and bit depth. At 500 Hz it is 480, or 320 for
        // 24-bit, and at other rates it is 960, or 640 for 24-bit.
        val packetDivider = if (ecgApi.ecgData.ecgConfig!!.sampleRate == 500) {
            if (ecgApi.ecgData.deviceSettings().bitResolution() != 24) 480f else 320f
        } else {
            if (ecgApi.ecgData.deviceSettings().bitResolution() != 24) 960f else 640f
        }

        // Expected packets per channel; index 0 holds the largest channel count
        ecgApi.channelPacket = IntArray(9)
        // Durations are multiplied by 1000 and divided by the divider. For example, 10 gives
        // 10000/480 = 20.83, which rounds up to 21. An exact multiple gets one packet more, so 4.8
        // gives 4800/480 = 10 and then 11. A remainder under 1 truncates to 0 and counts as exact.
        // Channels with zero or negative duration expect no packets.
        ecgApi.ecgData.ecgConfig!!.channelDurations.forEachIndexed { index, duration ->
            ecgApi.channelPacket[index + 1] = if (duration > 0) {
                if ((duration * 1000 % packetDivider).toInt() == 0) {
                    (duration * 1000f / packetDivider).toInt() + 1
                } else {
                    ceil(duration * 1000f / packetDivider).toInt()
                }
            } else {
                0
            }
        }
        // Index 0 is filled before summing, so the largest channel is counted twice. For example,
        // channels of 21 and 11 give [21, 21, 11, …] and a total of 53.
        ecgApi.channelPacket[0] = ecgApi.channelPacket.maxOrNull() ?: 0
        ecgApi.ecgTotalNumberOfPackets = ecgApi.channelPacket.sum().toFloat()
        Logger2.debug("getECG: ecgTotalNumberOfPackets - ${ecgApi.ecgTotalNumberOfPackets}")

        // The device's answer is either an EcgResult, an ElectrodeStatus when an electrode is
        // misplaced, or null. Only an EcgResult is sent on.
        val result = ecgApi.deviceManager.startEcg(true, command)

        if (result != null) {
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


    fun updateReconnectPolicy() {
        // Reconnecting is allowed only while the recording step is showing.
        btApi.stateModel.isReconnectAllowed = currentState.value == EcgScreenStep.PerformingECG
    }

    fun onCancel() {
        generalApi.cancelProcess()
    }

    override fun getCustomScreenIndication(): String = "J"

    /** Passes each firmware update step of the server's commands on to the screen. */
    internal fun onFWCCommandReceivedFromServer(step: CommandProcessFacade.FwUpdateStep) {
        viewModelScope.launch {
            FwcCommandCoroutine(this@PerformingEcgViewModel, step).invoke()
        }
    }



    /**
     * Stores a notification with the arrived version and the user's profile id, then looks the ECG
     * up in the profile's list. Without a user profile it only logs.
     */
    fun onNotificationArrived(arrivedNotificationVersion: String) {
        val profile = profileApi.stateModel.userProfile

        profile?.let {
            lastNotification = NotificationDto("", "", arrivedNotificationVersion, profile.getProfileId(), null)

            viewModelScope.launch {
                checkIfEcgExit(profile, arrivedNotificationVersion)
            }

            return
        }

        Logger2.error("Can't check if ECG is Exit because profile is null: ")
    }


    /**
     * Passes the user's answer to the pending firmware approval callback on an IO thread. If none
     * is pending, it only logs.
     */
    fun continueFWProgress(isApproved: Boolean) {
        Logger2.debug("continueFWProgress: is called, isApproved - $isApproved")

        viewModelScope.launch(Dispatchers.IO) {
            val callback = commandProcessApi.pendingApproval
            if (callback == null) {
                Logger2.log("onUserAcceptFwCB is NULL", true)
            } else {
                callback.invoke(isApproved)
            }
        }
    }


    /**
     * Posts the ECG to the server. A failure is retried until the retry counter reaches 3,
     * after which the failure is passed on as a [CommandEvent.SendFailed].
     * On success the command process is started with the returned session id.
     */
    internal suspend fun sendECGToTheServer(ecgResult: EcgResult) {
        setState(EcgScreenStep.TransmittingECG)
        Logger2.debug("CurrentOperation sendECGToTheServer, retryCounter - $retryCounter")

        // This guard at 5 resets the counter and shows TransmittingECGFailed without sending. The
        // counter is not reset after SendFailed, so later calls start from the count where that
        // path stopped.
        if (retryCounter >= 5) {
            Logger2.error("sendECGToTheServer: Fail, retryCounter - $retryCounter is Overreached")
            retryCounter = 0
            setState(EcgScreenStep.TransmittingECGFailed)
            return
        }

        // The packet counter is cleared before each send attempt.
        ecgApi.packetCounter = 0
        // Quality is 1 when any error was recorded during the recording, otherwise 0.
        val quality = if(ecgApi.ecgData.errorList.isNotEmpty()) 1 else 0
        val hybridPacketsPayload = HybridPacketsPayload(ecgApi.stateModel, ecgApi.ecgData.recordId, ecgApi.stateModel.electrodeStatus, quality, ecgResult)
        Logger2.log(ecgApi.ecgData.profile.toString(), "profileLogs")
        val encodeHybrid = PacketEncoder.encode(hybridPacketsPayload)

        Logger2.log("START sendECGToTheServer hybridPackets", "ecgXmlPacketLogs")
        Logger2.log(encodeHybrid, "ecgXmlPacketLogs")
        Logger2.log("END sendECGToTheServer hybridPackets", "ecgXmlPacketLogs")

        when(val response = ecgApi.api.updateProfile(ecgApi.ecgData.profile!!.getProfileId(), hybridPacketsPayload)) {
            is Result.Failure -> {
                Logger2.error( "sendECGToTheServer: Failed, Sending again")

                // A refresh-token error goes to handleError and does not count as a retry.
                if (response.errorType == ErrorType.RefreshTokenError) {
                    handleError(response)
                    return
                }

                // Failures retry by recursion. Counts 1 and 2 send again, and count 3 emits
                // SendFailed.
                retryCounter++
                if (retryCounter < 3){
                    sendECGToTheServer(ecgResult)
                }else{
                    commandChannel.send(CommandEvent.SendFailed(ecgResult))
                }
            }
            is Result.Success -> {
                Logger2.debug("sendECGToTheServer: Success")
                ecgApi.ecgData.ecgSentTime = AppUtils.currentTime()

                Logger2.log("exceptionLogger calbeLioDeviceId - ${btApi.stateModel.deviceInfo?.getCalbeLioDeviceId() ?: -1L}")

                // The recorded results are cleared once the server has accepted them.
                ecgApi.ecgData.resultList = ArrayList()

                setState(EcgScreenStep.WaitingForPushNotification)
                sessionId = response.dto.getData().getSessionId()
                val sid = response.dto.getData().getSessionId()
                Logger2.debug("CurrentOperation - startCommandProcess")
                // The command process is started from a new IO scope, and startCommandProcess then
                // launches its own work in viewModelScope.
                CoroutineScope(Dispatchers.IO).launch {
                    startCommandProcess(sid)
                }

            }
            else -> {}
        }
    }


    /**
     * actionEnabled follows the state and is true only for ECGReady, so leaving that step disables
     * the button again.
     */
    internal fun setState(newState: EcgScreenStep) {
        currentState.value = newState
        actionEnabled.value = newState == EcgScreenStep.ECGReady
    }

    private suspend fun checkIfEcgExit(profile: UserProfileModel, arrivedNotificationVersion: String) {
        ProfileEcgInfoListCoroutine(this, profile, arrivedNotificationVersion).invoke()
    }


    private fun startCommandProcess(sessionId: String) {
        // On an IO thread: the device commands of the server (config, logs, firmware) wait for the
        // device's answer on the calling thread, and some answers are posted to the main thread.
        viewModelScope.launch(Dispatchers.IO) {

            NextCommandTimerContinuation(this@PerformingEcgViewModel, sessionId).invoke()

        }

    }

}
