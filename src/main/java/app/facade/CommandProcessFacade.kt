package app.facade

import android.util.Base64
import androidx.databinding.a_2
import app.bluetooth.EcgConfig
import app.device.CalibrationEcgMessage
import app.device.CommandType
import app.device.DeviceConfigMessage
import app.device.DeviceConfigXml
import app.device.DeviceInfoSnapshot
import app.device.HybridPacketsPayload
import app.device.PaceDataMessage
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
import app.logging.Logger2
import app.network.Result as NetworkResult
import app.session.AppSession
import app.session.CalibrationResult
import app.session.PaceDataResult
import app.session.Result
import app.session.CalbeLioDeviceConfig
import app.storage.AppPreferences
import app.util.DateFormatter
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

	private val deviceId: Long = stateModel.deviceInfo?.calbeLioDeviceId ?: -1L
	private val packetChunkSize: Int = 10
	var fwStopped: Boolean = false
	var pendingApproval: FwUpdateApprovalLambda? = null
	var popupCallback: (() -> Unit)? = null

	private fun fwStoppedResult(): Result.Success<Any> {
		a_2.k("onFwStopped is called", false)
		return Result.Success(Any())
	}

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

	private fun <T> NetworkResult<T, ReturnCodeXmlDto>.toResult(): Result<T, CommandResultCode> =
		when (this) {
			is NetworkResult.Failure -> mapReturnCode(this)
			is NetworkResult.Success -> Result.Success(dto)
		}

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
					Logger2.i("FW Bytes from server progress = ${packetIndex.toFloat() / total}, packetIndex - $packetIndex, total - $total")
				}
				totalFwBytes.addAll(fwPacket.decodeFirmwarePackets())
				packetIndex = fwPacket.packetsIndex + 100
			}
			if (result !is Result.Success ||
				result.dto.data.packetsTotal <= packetIndex ||
				fwStopped) {
				break
			}
			result = getFirmwarePackets(packetIndex)
		}

		return when {
			fwStopped -> {
				Logger2.i("getFirmwareData: FW update is STOPPED")
				Result.Success(arrayListOf())
			}
			result is Result.Success -> {
				a_2.k("All FW Bytes from server received successfully", false)
				Result.Success(totalFwBytes)
			}
			else -> result as Result.Fail
		}
	}

	suspend fun getFirmwarePackets(next: Int): Result<FirmwarePacketDto, CommandResultCode> =
		restCommandsAppService.restSdkManager.getFirmwarePacket(deviceId, next, stateModel.getUserId())
			.toResult()

	suspend fun onAppConfigUpdate(): Result<CommandXmlResponseData, CommandResultCode> {
		val result = restCommandsAppService.restSdkManager.updateAppConfig(
			HybridPacket17(deviceId = deviceId),
			stateModel.getUserId()
		).toResult()

		if (result is Result.Success) {
			val xml = result.dto.data.commandData
			val deviceConfig =
				xml.substring(xml.indexOf("<Data>"), xml.indexOf("</Data>") + 7).let {
					Persister().read(DeviceConfigXml::class.java, it)
				}
			appSharedPreferences.saveDeviceConfig(deviceConfig)
		}
		return result
	}

	suspend fun onClearDeviceLog(): Result.Success<Unit> {
		deviceStateAppService.sdkWrapper.clearDeviceLog()
		return Result.Success(Unit)
	}

	suspend fun onDeviceCallData(): NetworkResult<ReturnCodeXmlDto, ReturnCodeXmlDto> {
		val result = restCommandsAppService.restSdkManager.getDeviceCall(stateModel, stateModel.getUserId())
		Logger2.e(result.toString())
		return result
	}

	suspend fun onDeviceConfig(): Result<ReturnCodeXmlDto, Enum<*>> {
		val deviceConfig = deviceStateAppService.sdkWrapper.getDeviceConfig()

		return if (deviceConfig is Result.Fail) deviceConfig
		else {
			deviceConfig as Result.Success
			val originalDeviceConfig = deviceConfig.dto
			val sdkDeviceConfig = DeviceConfigMessage(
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
				originalDeviceConfig.shutdownTimeout,
				originalDeviceConfig.serviceName,
				originalDeviceConfig.singlePairingListSize,
				originalDeviceConfig.backlight,
				originalDeviceConfig.logMode,
				originalDeviceConfig.leadLossDetection,
				originalDeviceConfig.pin,
				originalDeviceConfig.paceThreshold,
				originalDeviceConfig.turnOnCount,
				originalDeviceConfig.ecgMeasurementCount,
				originalDeviceConfig.enableInternalClock,
				originalDeviceConfig.ecgDelay,
				originalDeviceConfig.paceDetection,
				originalDeviceConfig.multiUserSizeAndGender,
				originalDeviceConfig.multiPairingListSize
			)
			val result = restCommandsAppService.restSdkManager.setDeviceConfig(
				HybridPacket6(sdkDeviceConfig),
				stateModel.getUserId()
			)
			Logger2.e("onDeviceConfig $result")
			result.toResult()
		}
	}

	suspend fun onDeviceConfigUpdate(): Result<Unit, Any> {
		val sdkDeviceConfigResponse =
			restCommandsAppService.restSdkManager.getDeviceConfig(
				configId = deviceId,
				userId = stateModel.getUserId()
			)
		if (sdkDeviceConfigResponse is NetworkResult.Failure) return mapReturnCode(sdkDeviceConfigResponse)

		val sdkConfig: DeviceInfoSnapshot =
			(sdkDeviceConfigResponse as NetworkResult.Success).dto.data

		val deviceConfig = CalbeLioDeviceConfig(
			calbeLioDeviceId = sdkConfig.calbeLioDeviceId,
			macAddress = sdkConfig.macAddress,
			firmwareVersion = sdkConfig.firmwareVersion,
			deviceVersion = sdkConfig.deviceVersion,
			hardwareDigitalVersion = sdkConfig.hardwareDigitalVersion,
			hardwareAnalogVersion = sdkConfig.hardwareAnalogVersion,
			batteryLevelTurnOn = sdkConfig.batteryLevelTurnOn,
			batteryLevelEndOfTx = sdkConfig.batteryLevelEndOfTx,
			batteryLevelTurnOff = sdkConfig.batteryLevelTurnOff,
			batteryPercentage = sdkConfig.batteryPercentage,
			attachedBeltSize = sdkConfig.attachedBeltSize,
			systemStatus = sdkConfig.systemStatus,
			ecgPacketSize = sdkConfig.ecgPacketSize,
			batteryCriticalLimit = sdkConfig.batteryCriticalLimit,
			shutdownTimeout = sdkConfig.shutdownTimeout,
			serviceName = sdkConfig.serviceName,
			btCod = sdkConfig.btCod,
			singlePairingListSize = sdkConfig.singlePairingListSize,
			backlight = sdkConfig.backlight,
			logMode = sdkConfig.logMode,
			leadLossDetection = sdkConfig.leadLossDetection,
			pin = sdkConfig.pinCode,
			paceThreshold = sdkConfig.paceThreshold,
			turnOnCount = sdkConfig.turnOnCount,
			ecgMeasurementCount = sdkConfig.ecgMeasurementCount,
			enableInternalClock = sdkConfig.enableInternalClock,
			ecgDelay = sdkConfig.ecgDelay,
			paceDetection = sdkConfig.paceDetection,
			multiUserSizeAndGender = sdkConfig.multiUserSizeAndGender,
			multiPairingListSize = sdkConfig.multiPairingListSize
		)
		return deviceStateAppService.sdkWrapper.updateDeviceConfig(deviceConfig)
	}

	suspend fun onDeviceLogRequest(): Result<*, *> {
		val cmdResult = deviceStateAppService.sdkWrapper.getDeviceLogs()
		return if (cmdResult is Result.Fail) cmdResult
		else
			sendDeviceLog((cmdResult as Result.Success).dto)
	}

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

	suspend fun onRequestUpdateFirmware(step: (FwUpdateStep) -> Unit): Result<Any, Any> {
		val result = getFirmwareData()
		if (result is Result.Fail) {
			a_2.k("Fail to get FW from SERVER", true)
			return result
		}

		if (fwStopped) {
			return fwStoppedResult()
		}

		step(FwUpdateStep.Installing)
		val resultDto = (result as Result.Success).dto

		var hasError = false

		val totalSize = resultDto.size.toFloat()
		for ((index, bytes) in resultDto.withIndex()) {
			Logger2.i("FW Bytes to Contoso Device progress = ${index/totalSize}, index - $index, total - $totalSize, bytes - $bytes")
			val sendResult = deviceStateAppService.sdkWrapper.sendFirmwarePacket(bytes, index, resultDto.size)

			if (sendResult is Result.Fail)  {
				hasError = true
				break
			}

			if (fwStopped) {
				return fwStoppedResult()
			}
		}

		if (hasError) {
			a_2.k("Fail to SEND FW to Contoso Device", true)
			return Result.Fail(Any())
		}

		if (DateFormatter.Companion.isExpired()) {
			delay(3000)
		}

		if (fwStopped) {
			return fwStoppedResult()
		}

		step(FwUpdateStep.Rebooting)

		a_2.k("FW Update successfully Ended, Sending rebootFromFlash to Contoso Device", false)
		val rebootResult = deviceStateAppService.sdkWrapper.rebootFromFlash()

		if (rebootResult is Result.Fail) {
			a_2.k("Contoso Device return rebootFromFlash was failed (after retries)", true)
			return Result.Fail(Any())
		}

		if (DateFormatter.Companion.isExpired()) {
			return Result.Success(Any())
		}

		a_2.k("Contoso Device return rebootFromFlash was success", false)

		delay(1000)

		// Waits for the device's INIT packet, retrying once on failure
		var startListeningResult = calbeLioInitializationAppService.startListeningAndGetInit(25000)

		if (startListeningResult is Result.Fail) {
			a_2.k("Can't get INIT PACKET after rebootFromFlash FIRST time", true)
			startListeningResult = calbeLioInitializationAppService.startListeningAndGetInit(25000)
			if (startListeningResult is Result.Fail) {
				a_2.k("Can't get INIT PACKET after rebootFromFlash SECOND time", true)
				return Result.Fail(Any())
			}
			a_2.k("Received INIT PACKET after rebootFromFlash after SECOND time", false)
			return Result.Success(Any())
		}

		a_2.k("Received INIT PACKET after rebootFromFlash after FIRST time", false)
		return Result.Success(Any())
	}

	suspend fun onShutdownDevice(): Result.Success<Unit> {
		deviceStateAppService.sdkWrapper.shutdown()
		return Result.Success(Unit)
	}

	suspend fun processCommands(
		data: CommandXmlResponseData,
		step: (FwUpdateStep) -> Unit,
	): Any {
		a_2.k("APP processCommands ${data.data.commandRequestType.name}", false)

		val requestType = data.data.commandRequestType

		return when (requestType) {
			CommandType.CMD_SHUTDOWN_DEVICE -> onShutdownDevice()
			CommandType.CMD_GET_DEVICE_CALL_DATA -> onDeviceCallData()
			CommandType.CMD_GET_DEVICE_CONFIG -> onDeviceConfig()
			CommandType.CMD_GET_DEVICE_LOG -> onDeviceLogRequest()
			CommandType.CMD_CLEAR_DEVICE_LOG -> onClearDeviceLog()
			CommandType.CMD_UPDATE_DEVICE_CONFIG -> onDeviceConfigUpdate()
			CommandType.CMD_APP_UPDATE_FIRMWARE -> {
				step(FwUpdateStep.AskApproval)
				a_2.k("Waiting for user to accept FW Process", false)
				// Suspends until the approval callback resumes it
				suspendCoroutine<Result<Any, Any>> { continuation ->
					a_2.k("Register onUserAcceptFwCB!!", false)
					pendingApproval = FwUpdateApprovalLambda(step, continuation)
				}
				a_2.k("Resetting FW callbacks and EXIT process", false)
				fwStopped = false
				popupCallback = null
				pendingApproval = null
				Unit
			}
			CommandType.CMD_GET_USER_PREFERENCES -> {
				val appData = appSharedPreferences.getDeviceData()
				val sendResult = restCommandsAppService.restSdkManager.sendPreferences(
					HybridPacket9(appData!!),
					stateModel.getUserId()
				)
				sendResult
			}
			CommandType.CMD_UPDATE_FIRMWARE -> onAppConfigUpdate()
			CommandType.CMD_PROTOCOL_REQUEST -> deviceStateAppService.sdkWrapper.sendRawCommand(
				Base64.decode(data.data.commandData, Base64.DEFAULT)
			)
			CommandType.CMD_PACE_MAKER_REQUEST -> onPaceMakerRequest(data)
			CommandType.CMD_CALIBRATE -> onEcgCalibration(data)
			CommandType.CMD_NO_COMMAND -> onShutdownDevice()
			else -> error("Where did ${requestType.name} come from")
		}
	}

	suspend fun sendCalibrationDataToServer(data: ArrayList<CalibrationResult>): Result<ReturnCodeXmlDto, CommandResultCode> {
		val packets = data.map { it.decodedPackets }.flatten()
		val id = data.last().transmissionId

		return restCommandsAppService.restSdkManager.sendCalibration(
			HybridPacket13(CalibrationEcgMessage(deviceId, packets, id)),
			stateModel.getUserId()
		).toResult()
	}

	suspend fun sendDeviceLog(data: List<ByteArray>): Result<Unit, CommandResultCode> {
		for (i in 0 until data.size step this.packetChunkSize) {
			val entry = restCommandsAppService.restSdkManager.sendDeviceLogPacket(
				HybridPacket7(
					HybridPacketsPayload.LogDataPacket(
						this.deviceId,
						data.subList(i, min(i + this.packetChunkSize, data.size))
							.map { it.toLogPacket() }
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

	suspend fun sendPaceDataToServer(data: ArrayList<PaceDataResult>): Result<ReturnCodeXmlDto, CommandResultCode> {
		val packets = data.map { it.decodedPackets }.flatten()
		val id = data.last().transmissionId

		return restCommandsAppService.restSdkManager.sendPaceData(
			HybridPacket12(PaceDataMessage(deviceId, packets, id)),
			stateModel.getUserId()
		).toResult()
	}

	suspend fun startCommandProcess(progress: FwProgressReceiver): Any {
		var shouldStop = false
		var lastCommand = ""
		while (true) {
			Logger2.i("startCommandProcess - shouldStop - $shouldStop")
			val cmdResult = restCommandsAppService.getNextCommand(deviceId, stateModel.getUserId())
				.toResult()

			if (cmdResult is Result.Fail) {
				Logger2.i("startCommandProcess - getNextCommand Fail - shouldStop - true")
				shouldStop = true
				break
			}

			val command = cmdResult as Result.Success
			lastCommand = command.dto.data.commandRequestType.name
			val processResult = processCommands(command.dto, progress)

			if (processResult is Result.Fail) {
				Logger2.d("startCommandProcess - processCommands $lastCommand Fail - shouldStop - $shouldStop, errorModel - ${processResult.errorModel}")
			} else if (processResult is Result.Success) {
				Logger2.i("startCommandProcess - processCommands $lastCommand Success - isNoMoreCommands() - ${command.dto.data.commandRequestType == CommandType.CMD_NO_COMMAND}")
				if (command.dto.data.commandRequestType == CommandType.CMD_NO_COMMAND) {
					Logger2.i("startCommandProcess - processCommands Success - shouldStop - true")
					shouldStop = true
					break
				}
			}
		}
		return restCommandsAppService.restSdkManager.stopCommandProcess(deviceId, stateModel.getUserId())
	}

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

	inner class FwUpdateApprovalLambda(
		val step: (FwUpdateStep) -> Unit,
		val continuation: Continuation<Result<Any, Any>>,
	) : suspend (Boolean) -> Unit {
		override suspend operator fun invoke(approved: Boolean) {
			if (!approved) {
				a_2.k("User NOT approve FW update", false)
				continuation.resume(Result.Success(Any()))
				return
			}

			a_2.k("User approve FW update", false)
			val fwUpdateResult = onRequestUpdateFirmware(step)

			if (fwUpdateResult is Result.Fail) {
				a_2.k("processCommands FW Fail", true)
				step(FwUpdateStep.Error)
			} else if (fwUpdateResult is Result.Success<*> && !fwStopped) {
				a_2.k("processCommands FW Success", false)
				step(FwUpdateStep.Success)
			}

			if (!fwStopped) {
				a_2.k("processCommands Waiting for user to press OK on the popup", false)
				popupCallback = ApprovalOkCallback(continuation)
			} else {
				a_2.k("processCommands isFwStopped - $fwStopped", false)
				continuation.resume(Result.Success(Any()))
			}
		}
	}

	private class ApprovalOkCallback(
		private val continuation: Continuation<Result<Any, Any>>,
	) : () -> Unit {
		override operator fun invoke() {
			a_2.k("processCommands User pressed OK on the popup", false)
			continuation.resume(Result.Success(Any()))
		}
	}
}
