package app.guidance.beltsize

import app.connectivity.BaseConnectivityViewModel
import app.facade.ElectrodeInfoFormatter
import app.facade.ProfileFacade
import app.guidance.GuidanceSession
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import model.enums.Size2

/**
 * The chest-size (belt size) step of the ECG guidance: the size picked in the toggle group, whether
 * "continue" is enabled, and the navigation events of OnWizardContinueCoroutine.
 */
class SizeViewModel(
    val profileApi: ProfileFacade,
    val generalApi: ElectrodeInfoFormatter,
) : BaseConnectivityViewModel() {

    /** None until the user picks a size. */
    var selectedBeltSize: Size2 = Size2.None

    /** "Continue" is enabled once a size is picked. */
    @JvmField
    val isContinueEnabled = MutableStateFlow(false)

    /**
     * No replay: an event sent while the screen does not collect is lost.
     */
    @JvmField
    val events = MutableSharedFlow<SizeUiState>()

    val wizardState: GuidanceSession
        get() = generalApi.guidanceState

    /** The user picked a size in the toggle group, or unpicked it (null). */
    fun onSizeSelected(size: Size2?) {
        selectedBeltSize = size ?: Size2.None
        isContinueEnabled.value = size != null
    }
}
