package app.electrodes

import android.view.View
import androidx.lifecycle.viewModelScope
import app.connectivity.BaseConnectivityViewModel
import app.session.ElectrodeStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger2
import model.enums.ConnectionState
import model.enums.ElectrodePosition
import model.enums.Gender

/**
 * The electrodes check before a recording. Once the device is connected (connect() of the base
 * class), the battery level of its init packet is judged and the electrode status is asked for
 * again and again; every lead is shown green with contact, red without, grey while unknown. The
 * connection state is Ready when every lead has contact and CheckElectrodes otherwise.
 */
class ElectrodeViewModel : BaseConnectivityViewModel() {

    /** True when the battery is charged enough for a recording; null while unknown. */
    val batteryOk = MutableStateFlow<Boolean?>(null)

    /** True when every lead has contact; null while unknown. */
    val contactOk = MutableStateFlow<Boolean?>(null)

    /** 1 when the lead has contact, 0 when not (or not known yet). */
    val leftArmState = MutableStateFlow(0)
    val rightArmState = MutableStateFlow(0)
    val leftLegState = MutableStateFlow(0)

    /** The last electrode status the device sent. */
    var electrodeStatus: ElectrodeStatus? = null

    /** How many times the user pressed on in this check. */
    var stepCount = 0

    /** True when the user's settings ask for the preview (quality check) before recording. */
    val flagState = MutableStateFlow(previewEnabled())
    val isPreview = MutableStateFlow(previewEnabled())

    val dialogState = MutableSharedFlow<ElectrodeDialogState>()

    /** The electrode status polling; cancelled when the screen goes. */
    var scanJob: Job? = null

    /** The smaller arrangement of the electrode bubbles. */
    @JvmField
    val compactLayout = MutableStateFlow(false)

    val isMale = MutableStateFlow(stateIsMale())
    val isExpanded = MutableStateFlow(false)
    val isButtonEnabled = MutableStateFlow(true)

    /** True once the first electrode status has arrived. */
    val isButtonAvailable = MutableStateFlow(false)

    // Colours of the lead images.
    val heartTint = MutableStateFlow(UNKNOWN)
    val leftTint = MutableStateFlow(UNKNOWN)
    val rightTint = MutableStateFlow(UNKNOWN)
    val waistTint = MutableStateFlow(UNKNOWN)
    val device1Tint = MutableStateFlow(UNKNOWN)
    val device2Tint = MutableStateFlow(UNKNOWN)
    val device3Tint = MutableStateFlow(UNKNOWN)
    val device4Tint = MutableStateFlow(UNKNOWN)
    val device5Tint = MutableStateFlow(UNKNOWN)
    val device6Tint = MutableStateFlow(UNKNOWN)

    // The bubble and the animation of the electrode the user selected.
    val bubbleLeftArmVisibility = MutableStateFlow(View.GONE)
    val bubbleRightArmVisibility = MutableStateFlow(View.GONE)
    val bubbleLeftLegVisibility = MutableStateFlow(View.GONE)
    val bubbleChestVisibility = MutableStateFlow(View.GONE)
    val bubbleStripVisibility = MutableStateFlow(View.GONE)
    val animLeftArmVisibility = MutableStateFlow(View.GONE)
    val animLeftLegVisibility = MutableStateFlow(View.GONE)
    val animWaistVisibility = MutableStateFlow(View.GONE)
    val animChestVisibility = MutableStateFlow(View.GONE)
    val animStripVisibility = MutableStateFlow(View.GONE)

    private var selected: ElectrodePosition? = null

    /** Shows the bubble of [position]; selecting it again hides it. */
    fun selectElectrode(position: ElectrodePosition) {
        selected = if (selected == position) null else position
        val bubble = { p: ElectrodePosition -> if (selected == p) View.VISIBLE else View.GONE }
        bubbleLeftArmVisibility.value = bubble(ElectrodePosition.LA)
        bubbleRightArmVisibility.value = bubble(ElectrodePosition.RA)
        bubbleLeftLegVisibility.value = bubble(ElectrodePosition.LL)
        bubbleChestVisibility.value = bubble(ElectrodePosition.ChestV1)
        bubbleStripVisibility.value = bubble(ElectrodePosition.StripV3)
        animLeftArmVisibility.value = bubble(ElectrodePosition.LA)
        animLeftLegVisibility.value = bubble(ElectrodePosition.LL)
        animWaistVisibility.value = bubble(ElectrodePosition.RA)
        animChestVisibility.value = bubble(ElectrodePosition.ChestV1)
        animStripVisibility.value = bubble(ElectrodePosition.StripV3)
    }

    override fun onConnectionRestored() {
        val info = ecgFacade.stateModel.calbeLioInfo
        batteryOk.value = info?.let { it.batteryPercentage >= LOW_BATTERY_PERCENT }
        heartTint.value = OK
        scanJob?.cancel()
        scanJob = viewModelScope.launch {
            while (isActive) {
                val status = ecgFacade.bluetoothSdkWrapper.getElectrodesStatus()
                applyStatus(status)
                delay(POLL_INTERVAL_MS)
            }
        }
    }

    override fun onConnectionLost() {
        scanJob?.cancel()
        scanJob = null
        batteryOk.value = null
        contactOk.value = null
        heartTint.value = UNKNOWN
    }

    override fun onCleared() {
        scanJob?.cancel()
        super.onCleared()
    }

    private fun applyStatus(status: ElectrodeStatus) {
        Logger2.debug("electrodes: $status")
        electrodeStatus = status
        leftArmState.value = if (status.leftArm) 1 else 0
        rightArmState.value = if (status.rightArm) 1 else 0
        leftLegState.value = if (status.leftLeg) 1 else 0
        leftTint.value = tint(status.leftArm)
        rightTint.value = tint(status.rightArm)
        waistTint.value = tint(status.leftLeg)
        device1Tint.value = tint(status.samplingRateByte)
        device2Tint.value = tint(status.batteryLevelByte)
        device3Tint.value = tint(status.batteryPercentageByte)
        device4Tint.value = tint(status.systemStatusByte)
        device5Tint.value = tint(status.togglePaceDataByte)
        device6Tint.value = tint(status.rightLeg)
        val allOk = status.allConnected()
        contactOk.value = allOk
        if (connectionState.value.isUsable()) {
            connectionState.value = if (allOk) ConnectionState.Ready else ConnectionState.CheckElectrodes
        }
        isButtonAvailable.value = true
    }

    private fun previewEnabled(): Boolean = ecgFacade.stateModel.userDetails?.previewEnabled ?: false

    private fun stateIsMale(): Boolean = ecgFacade.stateModel.userProfile?.gender != Gender.Female

    private companion object {
        const val POLL_INTERVAL_MS = 1000L
        const val LOW_BATTERY_PERCENT = 20
        const val OK = 0xFF4CAF50.toInt()
        const val NOT_OK = 0xFFE53935.toInt()
        const val UNKNOWN = 0xFF9E9E9E.toInt()

        fun tint(contact: Boolean): Int = if (contact) OK else NOT_OK
    }
}
