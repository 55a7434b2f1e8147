/*
 * Polls the server for device commands and runs each one against either the Bluetooth SDK wrapper
 * or the REST manager, then sends the outcome back to the server. startCommandProcess fetches one
 * command at a time and passes it to processCommands, which dispatches on the command type to one
 * handler per type. A firmware-update command suspends the loop and stores a
 * FwUpdateApprovalLambda in pendingApproval. Outside code invokes that lambda with the user's
 * answer, and after a finished update it invokes popupCallback to resume the loop. fwStopped is
 * shared by all of these steps and is checked between them so a stop request can end the update
 * early.
 */
package app.facade

import android.util.Base64
import app.bluetooth.EcgConfig
import app.device.CalibrationEcgMessage
import app.device.CommandType
import app.device.AppConfig
import app.device.DeviceInfo
import app.device.DeviceInfoSnapshot
import app.device.HybridPacketsPayload
import app.device.DeviceEventMessage
import app.ecg.SampleRate
import app.hybrid.HybridPacket12
import app.hybrid.HybridPacket13
import app.hybrid.HybridPacket17
import app.hybrid.HybridPacket6
import app.hybrid.HybridPacket7
import app.hybrid.HybridPacket9
import app.initialization.BluetoothSdkHolder
import app.initialization.EcgAppService
import app.initialization.RestCommandsAppService
import app.initialization.CalbeLioInitializationAppService
import logging.Logger2
import app.network.Result as NetworkResult
import app.session.AppSession
import app.session.CalibrationResult
import app.session.PaceDataResult
import app.session.Result
import app.session.CalbeLioDeviceConfig
import app.storage.AppPreferences
import util.DateFormatter
import app.util.bytesToInt
import app.util.toLogPacket
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.CommandXmlResponseData
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.FirmwarePacketDto
import com.calbelio.smartheartrestapi.smartheartapi.responses.ReturnCodeXmlDto
import kotlinx.coroutines.delay
import org.simpleframework.xml.core.Persister
import performing.ecg.FwProgressReceiver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.min

class CommandProcessFacade(
	private val restCommandsAppService: RestCommandsAppService,
	private val stateModel: AppSession,
	private val deviceStateAppService: BluetoothSdkHolder,
	private val appSharedPreferences: AppPreferences,
	private val calbeLioInitializationAppService: CalbeLioInitializationAppService,
	private val ecgAppService: EcgAppService,
) {

	/**
	 * Read once at construction, so later changes to stateModel.deviceInfo are not picked up. If
	 * no device info is present, every request uses -1.
	 */
	private val deviceId: Long = stateModel.deviceInfo?.calbeLioDeviceId ?: -1L
	/**
	 * Number of log entries sent per request in sendDeviceLog.
	 */
	private val packetChunkSize: Int = 10
	/**
	 * Checked between firmware download, install and reboot steps. Once the firmware command
	 * completes, processCommands sets it back to false.
	 */
	var fwStopped: Boolean = false
	/**
	 * Set only while processCommands is suspended on a firmware command. It resumes the same
	 * continuation as popupCallback, and resuming it twice throws.
	 */
	var pendingApproval: FwUpdateApprovalLambda? = null
	/**
	 * Set only after an update ends without a stop. Invoking it resumes the suspended
	 * processCommands.
	 */
	var popupCallback: (() -> Unit)? = null

	/**
	 * A stopped update is reported as Success, so callers do not treat a user stop as a failure.
	 */
	private fun fwStoppedResult(): Result.Success<Any> {
		Logger2.log("onFwStopped is called", false)
		return Result.Success(Any())
	}

	/**
	 * If the failure has no error model or data, the code becomes -1 and maps to REQUEST_FAIL. Any
	 * code outside -1, 0, 2 and 3 (for example 1) throws IllegalStateException.
	 */
	private fun mapReturnCode(failure: NetworkResult.Failure<ReturnCodeXmlDto>): Result.Fail<CommandResultCode> {
		val returnCode = failure.serverErrorModel?.data?.returnCode ?: -1
		val code = when (returnCode) {
			-1 -> CommandResultCode.REQUEST_FAIL
			0 -> CommandResultCode.NACK
			2 -> CommandResultCode.ERROR
			3 -> CommandResultCode.BAD_PARAMS
			else -> error("what is: commandCode $returnCode")
		}
		return Result.Fail(code)
	}

	/**
	 * Success results pass their dto through unchanged; every failure goes through mapReturnCode.
	 */
	private fun <T> NetworkResult<T, ReturnCodeXmlDto>.toResult(): Result<T, CommandResultCode> =
		when (this) {
			is NetworkResult.Failure -> mapReturnCode(this)
			is NetworkResult.Success -> Result.Success(dto)
		}

	/**
	 * Example with packetsTotal 250: the call at 0 echoes packetsIndex 0, so the next index is
	 * 100, then 200, then 300. Since 300 >= 250 the loop ends after three requests. A failed fetch
	 * ends the loop and its Fail is returned, but earlier batches are dropped.
	 */
	suspend fun getFirmwareData(): Result<ArrayList<ByteArray>, CommandResultCode> {
		var packetIndex = 0
		val totalFwBytes = ArrayList<ByteArray>()
		var result = getFirmwarePackets(packetIndex)

		// Packets are fetched 100 at a time until the server's total is reached
		while (true) {
			if (result is Result.Success) {
				val fwPacket = result.dto.data
				val total = fwPacket.packetsTotal
				if (total > 0) {
					// Logged before packetIndex advances, so the ratio shows the share fetched
					// before this batch.
					Logger2.info("FW Bytes from server progress = ${packetIndex.toFloat() / total}, packetIndex - $packetIndex, total - $total")
				}
				totalFwBytes.addAll(fwPacket.decodeFirmwarePackets())
				// Advances from the index the server echoes back, not from the local counter.
				packetIndex = fwPacket.packetsIndex + 100
			}
			if (result !is Result.Success ||
				result.dto.data.packetsTotal <= packetIndex ||
				fwStopped) {
				break
			}
			result = getFirmwarePackets(packetIndex)
		}

		// fwStopped is checked first, so a stop returns an empty Success even when the last fetch
		// failed.
		return when {
			fwStopped -> {
				Logger2.info("getFirmwareData: FW update is STOPPED")
				Result.Success(arrayListOf())
			}
			result is Result.Success -> {
				Logger2.log("All FW Bytes from server received successfully", false)
				Result.Success(totalFwBytes)
			}
			else -> result as Result.Fail
		}
	}

	suspend fun getFirmwarePackets(next: Int): Result<FirmwarePacketDto, CommandResultCode> =
		restCommandsAppService.restSdkManager.getFirmwarePacket(deviceId, next, stateModel.getUserId())
			.toResult()

	/**
	 * Fetches the app config from the server, saves it locally, and returns the server result
	 * unchanged.
	 */
	suspend fun onAppConfigUpdate(): Result<CommandXmlResponseData, CommandResultCode> {
		val result = restCommandsAppService.restSdkManager.syncEcg(
			HybridPacket17(deviceId),
			stateModel.getUserId()
		).toResult()

		if (result is Result.Success) {
			val xml = result.dto.data.commandData
			val deviceConfig =
				xml.substring(xml.indexOf("<Data>"), xml.indexOf("</Data>") + 7).let {
					Persister().read(AppConfig::class.java, it)
				}
			appSharedPreferences.saveAppConfig(deviceConfig)
		}
		return result
	}

	suspend fun onClearDeviceLog(): Result.Success<Unit> {
		deviceStateAppService.sdkWrapper.clearDeviceLog()
		return Result.Success(Unit)
	}

	/**
	 * Returns the raw NetworkResult without mapping it, and logs it at error level even on
	 * success.
	 */
	suspend fun onDeviceCallData(): NetworkResult<ReturnCodeXmlDto, ReturnCodeXmlDto> {
		val result = restCommandsAppService.restSdkManager.sendFirmwareChunk(stateModel, stateModel.getUserId())
		Logger2.error(result.toString())
		return result
	}

	/**
	 * Reads the config from the device and copies it field by field into a DeviceInfo, which is
	 * uploaded as HybridPacket6. A failed device read is returned as it is, without contacting the
	 * server.
	 */
	suspend fun onDeviceConfig(): Result<ReturnCodeXmlDto, Enum<*>> {
		val deviceConfig = deviceStateAppService.sdkWrapper.getDeviceConfig()

		return if (deviceConfig is Result.Fail) deviceConfig
		else {
			deviceConfig as Result.Success
			val originalDeviceConfig = deviceConfig.dto
			// Arguments in the order of the DeviceInfo constructor.
			val sdkDeviceConfig = DeviceInfo(
				originalDeviceConfig.calbeLioDeviceId,
				originalDeviceConfig.macAddress,
				originalDeviceConfig.firmwareVersion,
				originalDeviceConfig.deviceVersion,
				originalDeviceConfig.hardwareDigitalVersion,
				originalDeviceConfig.hardwareAnalogVersion,
				originalDeviceConfig.batteryLevelTurnOn,
				originalDeviceConfig.batteryLevelEndOfTx,
				originalDeviceConfig.batteryLevelTurnOff,
				originalDeviceConfig.batteryPercentage,
				originalDeviceConfig.attachedBeltSize,
				originalDeviceConfig.systemStatus,
				originalDeviceConfig.ecgPacketSize,
				originalDeviceConfig.batteryCriticalLimit,
				originalDeviceConfig.serviceName,
				originalDeviceConfig.pinCode,
				originalDeviceConfig.shutdownTimeout,
				originalDeviceConfig.backlight,
				originalDeviceConfig.logMode,
				originalDeviceConfig.leadLossDetection,
				originalDeviceConfig.paceThreshold,
				originalDeviceConfig.paceDetection,
				originalDeviceConfig.turnOnCount,
				originalDeviceConfig.ecgMeasurementCount,
				originalDeviceConfig.enableInternalClock,
				originalDeviceConfig.ecgDelay,
				originalDeviceConfig.multiUserSizeAndGender,
				originalDeviceConfig.singlePairingListSize,
				originalDeviceConfig.multiPairingListSize
			)
			val result = restCommandsAppService.restSdkManager.sendProfileRequest(
				HybridPacket6(sdkDeviceConfig),
				stateModel.getUserId()
			)
			Logger2.error("onDeviceConfig $result")
			result.toResult()
		}
	}

	/**
	 * Works in the opposite direction to onDeviceConfig: the config comes from the server and is
	 * written to the device. Unlike the DeviceInfo copy, it also carries btCod.
	 */
	suspend fun onDeviceConfigUpdate(): Result<Unit, Any> {
		val sdkDeviceConfigResponse =
			restCommandsAppService.restSdkManager.getEcgRecord(
				configId = deviceId,
				userId = stateModel.getUserId()
			)
		if (sdkDeviceConfigResponse is NetworkResult.Failure) return mapReturnCode(sdkDeviceConfigResponse)

		val sdkConfig: DeviceInfoSnapshot =
			(sdkDeviceConfigResponse as NetworkResult.Success).dto.data

		// Java constructor, so the arguments are positional, in its parameter order.
		val deviceConfig = CalbeLioDeviceConfig(
			/* calbeLioDeviceId = */ sdkConfig.calbeLioDeviceId,
			/* macAddress = */ sdkConfig.macAddress,
			/* firmwareVersion = */ sdkConfig.firmwareVersion,
			/* deviceVersion = */ sdkConfig.deviceVersion,
			/* hardwareDigitalVersion = */ sdkConfig.hardwareDigitalVersion,
			/* hardwareAnalogVersion = */ sdkConfig.hardwareAnalogVersion,
			/* batteryLevelTurnOn = */ sdkConfig.batteryLevelTurnOn,
			/* batteryLevelEndOfTx = */ sdkConfig.batteryLevelEndOfTx,
			/* batteryLevelTurnOff = */ sdkConfig.batteryLevelTurnOff,
			/* batteryPercentage = */ sdkConfig.batteryPercentage,
			/* attachedBeltSize = */ sdkConfig.attachedBeltSize,
			/* systemStatus = */ sdkConfig.systemStatus,
			/* ecgPacketSize = */ sdkConfig.ecgPacketSize,
			/* batteryCriticalLimit = */ sdkConfig.batteryCriticalLimit,
			/* serviceName = */ sdkConfig.serviceName,
			/* pinCode = */ sdkConfig.pinCode,
			/* btCod = */ sdkConfig.btCod,
			/* shutdownTimeout = */ sdkConfig.shutdownTimeout,
			/* backlight = */ sdkConfig.backlight,
			/* logMode = */ sdkConfig.logMode,
			/* leadLossDetection = */ sdkConfig.leadLossDetection,
			/* paceThreshold = */ sdkConfig.paceThreshold,
			/* paceDetection = */ sdkConfig.paceDetection,
			/* turnOnCount = */ sdkConfig.turnOnCount,
			/* ecgMeasurementCount = */ sdkConfig.ecgMeasurementCount,
			/* enableInternalClock = */ sdkConfig.enableInternalClock,
			/* ecgDelay = */ sdkConfig.ecgDelay,
			/* multiUserSizeAndGender = */ sdkConfig.multiUserSizeAndGender,
			/* singlePairingListSize = */ sdkConfig.singlePairingListSize,
			/* multiPairingListSize = */ sdkConfig.multiPairingListSize
		)
		return deviceStateAppService.sdkWrapper.updateDeviceConfig(deviceConfig)
	}

	/**
	 * A failed log read is returned directly; otherwise the logs are uploaded in chunks by
	 * sendDeviceLog.
	 */
	suspend fun onDeviceLogRequest(): Result<*, *> {
		val cmdResult = deviceStateAppService.sdkWrapper.getDeviceLogs()
		return if (cmdResult is Result.Fail) cmdResult
		else
			sendDeviceLog((cmdResult as Result.Success).dto)
	}

	/**
	 * Payload layout: bytes 0 to 15 hold eight 2-byte values, byte 16 is the rate code (1 means
	 * 250, 2 means 500, anything else throws). Bytes 17 and 18 are read only when the array is
	 * exactly 19 bytes long. A 17-byte payload therefore gets -1 as its last argument, and fewer
	 * than 17 bytes throws on indexing.
	 */
	suspend fun onEcgCalibration(data: CommandXmlResponseData): Result<ReturnCodeXmlDto, CommandResultCode> {
		val arr = Base64.decode(data.data.commandData, Base64.DEFAULT)
		val ecgConfig = EcgConfig(
			bytesToInt(byteArrayOf(arr[0], arr[1])),
			bytesToInt(byteArrayOf(arr[2], arr[3])),
			bytesToInt(byteArrayOf(arr[4], arr[5])),
			bytesToInt(byteArrayOf(arr[6], arr[7])),
			bytesToInt(byteArrayOf(arr[8], arr[9])),
			bytesToInt(byteArrayOf(arr[10], arr[11])),
			bytesToInt(byteArrayOf(arr[12], arr[13])),
			bytesToInt(byteArrayOf(arr[14], arr[15])),
			when (arr[16]) {
				1.toByte() -> SampleRate.RATE_250
				2.toByte() -> SampleRate.RATE_500
				else -> error("Wrong value")
			},
			if (arr.size == 19) bytesToInt(byteArrayOf(arr[17], arr[18])) else -1
		)
		return sendCalibrationDataToServer(ecgAppService.getCalibrationData(ecgConfig))
	}

	suspend fun onPaceMakerRequest(data: CommandXmlResponseData): Result<ReturnCodeXmlDto, CommandResultCode> {
		val params = Base64.decode(data.data.commandData, Base64.DEFAULT)
		return sendPaceDataToServer(ecgAppService.processEcgData(params))
	}

	/**
	 * Order: download all packets, send each packet to the device, reboot from flash, then wait
	 * for the INIT packet. A stop request is checked after the download, after each sent packet
	 * and before the reboot.
	 */
	suspend fun onRequestUpdateFirmware(step: (FwUpdateStep) -> Unit): Result<Any, Any> {
		val result = getFirmwareData()
		if (result is Result.Fail) {
			Logger2.log("Fail to get FW from SERVER", true)
			return result
		}

		if (fwStopped) {
			return fwStoppedResult()
		}

		step(FwUpdateStep.Installing)
		val resultDto = (result as Result.Success).dto

		var hasError = false

		val totalSize = resultDto.size.toFloat()
		// index is zero-based, so the logged progress for the last of n packets is (n-1)/n.
		for ((index, bytes) in resultDto.withIndex()) {
			Logger2.info("FW Bytes to Contoso Device progress = ${index/totalSize}, index - $index, total - $totalSize, bytes - $bytes")
			val sendResult = deviceStateAppService.sdkWrapper.sendFirmwarePacket(bytes, index, resultDto.size)

			// The first failed packet aborts the install, and no later packets are sent.
			if (sendResult is Result.Fail)  {
				hasError = true
				break
			}

			if (fwStopped) {
				return fwStoppedResult()
			}
		}

		if (hasError) {
			Logger2.log("Fail to SEND FW to Contoso Device", true)
			return Result.Fail(Any())
		}

		// The 3-second wait before the reboot happens only when DateFormatter.isExpired() returns
		// true.
		if (DateFormatter.isExpired()) {
			delay(3000)
		}

		if (fwStopped) {
			return fwStoppedResult()
		}

		step(FwUpdateStep.Rebooting)

		Logger2.log("FW Update successfully Ended, Sending rebootFromFlash to Contoso Device", false)
		val rebootResult = deviceStateAppService.sdkWrapper.rebootFromFlash()

		if (rebootResult is Result.Fail) {
			Logger2.log("Contoso Device return rebootFromFlash was failed (after retries)", true)
			return Result.Fail(Any())
		}

		// When isExpired() is true, success is reported right after the reboot, without waiting
		// for INIT.
		if (DateFormatter.isExpired()) {
			return Result.Success(Any())
		}

		Logger2.log("Contoso Device return rebootFromFlash was success", false)

		delay(1000)

		// Waits for the device's INIT packet, retrying once on failure
		var startListeningResult = calbeLioInitializationAppService.startListeningAndGetInit(25000)

		if (startListeningResult is Result.Fail) {
			Logger2.log("Can't get INIT PACKET after rebootFromFlash FIRST time", true)
			startListeningResult = calbeLioInitializationAppService.startListeningAndGetInit(25000)
			if (startListeningResult is Result.Fail) {
				Logger2.log("Can't get INIT PACKET after rebootFromFlash SECOND time", true)
				return Result.Fail(Any())
			}
			Logger2.log("Received INIT PACKET after rebootFromFlash after SECOND time", false)
			return Result.Success(Any())
		}

		Logger2.log("Received INIT PACKET after rebootFromFlash after FIRST time", false)
		return Result.Success(Any())
	}

	suspend fun onShutdownDevice(): Result.Success<Unit> {
		deviceStateAppService.sdkWrapper.shutdown()
		return Result.Success(Unit)
	}

	/**
	 * The return type is Any because handlers return different kinds of value. startCommandProcess
	 * acts only on app.session Result values. NetworkResult values (call data, app-config data)
	 * and the Unit from the firmware branch are neither Fail nor Success there, so the loop just
	 * continues.
	 */
	suspend fun processCommands(
		data: CommandXmlResponseData,
		step: (FwUpdateStep) -> Unit,
	): Any {
		Logger2.log("APP processCommands ${data.data.commandRequestType.name}", false)

		val requestType = data.data.commandRequestType

		return when (requestType) {
			CommandType.SHUTDOWN_DEVICE -> onShutdownDevice()
			CommandType.REQUEST_DEVICE_CALL_DATA -> onDeviceCallData()
			CommandType.REQUEST_DEVICE_CONFIG_DATA -> onDeviceConfig()
			CommandType.REQUEST_DEVICE_LOG_DATA -> onDeviceLogRequest()
			CommandType.CLEAR_DEVICE_LOG_DATA -> onClearDeviceLog()
			CommandType.REQUEST_DEVICE_CONFIG_UPDATE -> onDeviceConfigUpdate()
			CommandType.REQUEST_DEVICE_FIRMWARE_UPDATE -> {
				step(FwUpdateStep.AskApproval)
				Logger2.log("Waiting for user to accept FW Process", false)
				// Suspends until the approval callback resumes it
				suspendCoroutine<Result<Any, Any>> { continuation ->
					Logger2.log("Register onUserAcceptFwCB!!", false)
					pendingApproval = FwUpdateApprovalLambda(step, continuation)
				}
				Logger2.log("Resetting FW callbacks and EXIT process", false)
				// The shared state is reset here so the next firmware command starts with no stop
				// flag and no stale callbacks.
				fwStopped = false
				popupCallback = null
				pendingApproval = null
				Unit
			}
			CommandType.REQUEST_APP_CONFIG_DATA -> {
				val appData = appSharedPreferences.appConfig()
				val sendResult = restCommandsAppService.restSdkManager.submitEvent(
					HybridPacket9(appData!!),
					stateModel.getUserId()
				)
				sendResult
			}
			CommandType.REQUEST_APP_CONFIG_UPDATE -> onAppConfigUpdate()
			CommandType.REQUEST_DEBUG_PACKET -> deviceStateAppService.sdkWrapper.sendRawCommand(
				Base64.decode(data.data.commandData, Base64.DEFAULT)
			)
			CommandType.REQUEST_PACEMAKER -> onPaceMakerRequest(data)
			CommandType.REQUEST_CALIBRATION_ECG -> onEcgCalibration(data)
			// Returns Success, which is what makes startCommandProcess end its loop.
			CommandType.CMD_NO_COMMAND -> onShutdownDevice()
			else -> error("Where did ${requestType.name} come from")
		}
	}

	/**
	 * Packets from every result are joined in list order. The transmissionId comes from the last
	 * element, so an empty list throws NoSuchElementException.
	 */
	suspend fun sendCalibrationDataToServer(data: ArrayList<CalibrationResult>): Result<ReturnCodeXmlDto, CommandResultCode> {
		val packets = ArrayList(data.map { it.decodedPackets }.flatten())
		val id = data.last().transmissionId

		return restCommandsAppService.restSdkManager.submitReport(
			HybridPacket13(CalibrationEcgMessage(deviceId, packets, id)),
			stateModel.getUserId()
		).toResult()
	}

	/**
	 * Example with 25 entries: requests cover [0,10), [10,20) and [20,25). The first failed
	 * request returns at once, and earlier chunks stay sent. An empty list makes no request and
	 * returns Success.
	 */
	suspend fun sendDeviceLog(data: List<ByteArray>): Result<Unit, CommandResultCode> {
		for (i in 0 until data.size step this.packetChunkSize) {
			val entry = restCommandsAppService.restSdkManager.sendRecord(
				HybridPacket7(
					HybridPacketsPayload.LogDataPacket(
						this.deviceId,
						ArrayList(data.subList(i, min(i + this.packetChunkSize, data.size))
							.map { it.toLogPacket() })
					)
				),
				stateModel.getUserId()
			)
			if (entry is NetworkResult.Failure) {
				return mapReturnCode(entry)
			}
		}
		return Result.Success(Unit)
	}

	/**
	 * Same flattening and last-element transmissionId as sendCalibrationDataToServer, so an empty
	 * list also throws here.
	 */
	suspend fun sendPaceDataToServer(data: ArrayList<PaceDataResult>): Result<ReturnCodeXmlDto, CommandResultCode> {
		val packets = ArrayList(data.map { it.decodedPackets }.flatten())
		val id = data.last().transmissionId

		return restCommandsAppService.restSdkManager.sendMeasurement(
			HybridPacket12(DeviceEventMessage(deviceId, packets, id)),
			stateModel.getUserId()
		).toResult()
	}

	/**
	 * Runs until fetching a command fails or CMD_NO_COMMAND succeeds. In either case it then
	 * returns the result of getProfileImage. progress is passed on as the step callback for
	 * firmware updates.
	 */
	suspend fun startCommandProcess(progress: FwProgressReceiver): Any {
		var shouldStop = false
		var lastCommand = ""
		while (true) {
			Logger2.info("startCommandProcess - shouldStop - $shouldStop")
			val cmdResult = restCommandsAppService.getNextCommand(deviceId, stateModel.getUserId())
				.toResult()

			if (cmdResult is Result.Fail) {
				Logger2.info("startCommandProcess - getNextCommand Fail - shouldStop - true")
				shouldStop = true
				break
			}

			val command = cmdResult as Result.Success
			lastCommand = command.dto.data.commandRequestType.name
			val processResult = processCommands(command.dto, progress)

			// A failed command is only logged, and the loop moves on to the next command.
			if (processResult is Result.Fail<*>) {
				Logger2.debug("startCommandProcess - processCommands $lastCommand Fail - shouldStop - $shouldStop, errorModel - ${processResult.errorModel}")
			} else if (processResult is Result.Success<*>) {
				Logger2.info("startCommandProcess - processCommands $lastCommand Success - isNoMoreCommands() - ${command.dto.data.commandRequestType == CommandType.CMD_NO_COMMAND}")
				if (command.dto.data.commandRequestType == CommandType.CMD_NO_COMMAND) {
					Logger2.info("startCommandProcess - processCommands Success - shouldStop - true")
					shouldStop = true
					break
				}
			}
		}
		return restCommandsAppService.restSdkManager.getProfileImage(deviceId, stateModel.getUserId())
	}

	/**
	 * Reported through the step callback: AskApproval, then Installing, then Rebooting, ending
	 * with Error or Success. A stop or a decline can end the sequence earlier.
	 */
	enum class FwUpdateStep {
		AskApproval,
		Installing,
		Rebooting,
		Error,
		Success
	}

	enum class CommandResultCode {
		BAD_PARAMS,
		ERROR,
		REQUEST_FAIL,
		NACK
	}

	/**
	 * An inner class, so it reads and writes the facade's fwStopped and popupCallback. The update
	 * runs inside the coroutine of whoever invokes this lambda, not inside the suspended command
	 * loop.
	 */
	inner class FwUpdateApprovalLambda(
		val step: (FwUpdateStep) -> Unit,
		val continuation: Continuation<Result<Any, Any>>,
	) : suspend (Boolean) -> Unit {
		override suspend operator fun invoke(approved: Boolean) {
			// Declining resumes the loop at once, with no step reported.
			if (!approved) {
				Logger2.log("User NOT approve FW update", false)
				continuation.resume(Result.Success(Any()))
				return
			}

			Logger2.log("User approve FW update", false)
			val fwUpdateResult = onRequestUpdateFirmware(step)

			// Error is reported for any failure, even a stopped one. Success is reported only when
			// no stop was requested.
			if (fwUpdateResult is Result.Fail) {
				Logger2.log("processCommands FW Fail", true)
				step(FwUpdateStep.Error)
			} else if (fwUpdateResult is Result.Success<*> && !fwStopped) {
				Logger2.log("processCommands FW Success", false)
				step(FwUpdateStep.Success)
			}

			// Without a stop, the loop stays suspended until the popup OK callback fires. With a
			// stop, it resumes right away.
			if (!fwStopped) {
				Logger2.log("processCommands Waiting for user to press OK on the popup", false)
				popupCallback = ApprovalOkCallback(continuation)
			} else {
				Logger2.log("processCommands isFwStopped - $fwStopped", false)
				continuation.resume(Result.Success(Any()))
			}
		}
	}

	/**
	 * Resumes the continuation that processCommands is waiting on; invoking it a second time
	 * throws.
	 */
	private class ApprovalOkCallback(
		private val continuation: Continuation<Result<Any, Any>>,
	) : () -> Unit {
		override operator fun invoke() {
			Logger2.log("processCommands User pressed OK on the popup", false)
			continuation.resume(Result.Success(Any()))
		}
	}
}
