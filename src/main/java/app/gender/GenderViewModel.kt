package app.gender

import app.connectivity.BaseConnectivityViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import model.enums.Gender

/**
 * The "place the device" step of the ECG guidance: the picture and text follow the selected
 * profile's gender, and "next" (SelectGenderCoroutine) picks the following step.
 */
class GenderViewModel : BaseConnectivityViewModel() {

    /** The selected profile's gender; None when no profile is selected. */
    @JvmField
    val gender = MutableStateFlow(profileFacade.stateModel.userProfile?.gender ?: Gender.None)

    /**
     * No replay: an event sent while the screen does not collect is lost. (eventChannel/eventFlow
     * of the base class carry the device connection events.)
     */
    val genderEventChannel = MutableSharedFlow<GenderState>()

    @JvmField
    val genderEventFlow = genderEventChannel.asSharedFlow()
}
