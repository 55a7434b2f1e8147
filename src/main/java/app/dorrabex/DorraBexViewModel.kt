/*
 * Keeps the state of an ECG viewing screen as StateFlows holding View visibility constants, plus a
 * SharedFlow of DorraBexUiState events for the UI. getECGData fetches an ECG by id through ecgApi,
 * stores it as currentEcg or loadedEcg, and hands it to setDataToUi. setDataToUi fills one or two
 * ECG slots, sets the related visibilities, starts two helper coroutines and finally emits
 * ShowFullScreen with the leads. The helper classes receive this view model and read or write its
 * public fields directly. For example, CheckLoginRequiredDataLoader picks an ECG by ecgStatus, and
 * ProfileCompareSyveRenFetcher fills profileEcgs.
 */
package app.dorrabex

import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.viewModelScope
import app.base.BaseFragViewModel
import app.base.DialogEvent
import app.facade.EcgFacade
import app.facade.ElectrodeInfoFormatter
import app.facade.ReconnectPolicy
import logging.Logger2
import app.network.Result
import com.welremex.calbelio.ui.models.ExtendedEcgDataModel
import com.welremex.calbelio.ui.models.ExtendedEcgDataModel.EcgDataModel
import com.welremex.calbelio.ui.models.ExtendedEcgDataModel.LeadsModel
import com.welremex.calbelio.ui.models.ProfileMinimizedEcgModel
import com.welremex.calbelio.ui.models.UserProfileModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import model.enums.TriageLevel

class DorraBexViewModel(
    val ecgApi: EcgFacade,
    val btApi: ReconnectPolicy,
    val generalApi: ElectrodeInfoFormatter
) : BaseFragViewModel() {

    /* * * * * * Starting Default Model data  * * * * * * */
    var userProfile: UserProfileModel? = null        // Let us keep all the profile details for inner usage
    /**
     * Set by getECGData only when no profile ECG was passed; CheckLoginRequiredDataLoader
     * force-unwraps it while ecgStatus is GONE.
     */
    var currentEcg: ExtendedEcgDataModel? = null
    /**
     * Set on every successful fetch; CheckLoginRequiredDataLoader force-unwraps it while ecgStatus
     * is VISIBLE.
     */
    var loadedEcg: ExtendedEcgDataModel? = null
    var leads: LeadsModel? = null

    /* * * * * * A dataStream to publish events to the UI * * * * * *   */
    val eventChannel = MutableSharedFlow<DorraBexUiState>()
    /**
     * Read-only view of eventChannel. The default MutableSharedFlow has no replay, so events
     * emitted while nothing collects are dropped, and emit suspends until each active collector
     * takes the value.
     */
    val eventFlow = eventChannel.asSharedFlow()

    // A list to show up Ecg history
    var profileEcgs: List<ProfileMinimizedEcgModel> = ArrayList()

    // Default ECGRes with data set, to use it by the UI
    var ecgIdState = MutableStateFlow<String?>(null)
    val selectedProfileEcg = MutableStateFlow<ProfileMinimizedEcgModel?>(null)
    /**
     * GONE selects currentEcg and VISIBLE selects loadedEcg in CheckLoginRequiredDataLoader;
     * getECGData switches it to VISIBLE once a profile ECG is loaded.
     */
    val ecgStatus = MutableStateFlow(View.GONE)
    val loginRequiredState = MutableStateFlow(View.VISIBLE)

    val leftEcgVisibility = MutableStateFlow(View.GONE)
    val rightEcgVisibility = MutableStateFlow(View.GONE)
    val findingsVisibility = MutableStateFlow(View.GONE)
    val shareVisibility = MutableStateFlow(View.GONE)
    val reportVisibility = MutableStateFlow(View.GONE)
    val exportVisibility = MutableStateFlow(View.GONE)
    val noteVisibility = MutableStateFlow(View.GONE)
    val detailsVisibility = MutableStateFlow(View.GONE)
    val landscapeLeftVisibility = MutableStateFlow(View.GONE)
    val landscapeRightVisibility = MutableStateFlow(View.GONE)
    val remarks1Visibility = MutableStateFlow(View.GONE)
    val remarksDiffVisibility = MutableStateFlow(View.GONE)

    val triageGreen = MutableStateFlow(TriageLevel.Green)
    val loadingState = MutableStateFlow(View.GONE)
    val secondEcgVisibility = MutableStateFlow(View.GONE)

    /**
     * Both slots start as an EcgDataModel built from null rather than as null; setDataToUi may
     * later set secondEcgState to null.
     */
    val firstEcgState = MutableStateFlow<EcgDataModel?>(EcgDataModel(null))
    val secondEcgState = MutableStateFlow<EcgDataModel?>(EcgDataModel(null))

    init {
        generalApi!!
    }

    // Load forwarded ECG data ! to show
    suspend fun setDataToUi(ecgData: ExtendedEcgDataModel?) {
        loadingState.value = View.VISIBLE
        // Comparing with true treats a null login flag as logged out.
        if (loginApi.stateModel.isLoggedIn == true) { // Logged In
            leftEcgVisibility.value = View.VISIBLE
            rightEcgVisibility.value = View.GONE
        } else {
            leftEcgVisibility.value = View.GONE
            rightEcgVisibility.value = View.VISIBLE
        }

        var firstEcg: EcgDataModel? = null
        var secondEcg: EcgDataModel? = null

        // isNullOrEmpty is also true when ecgData itself is null, so both cases take the Empty
        // branch.
        if (ecgData?.ecgs.isNullOrEmpty()) {
            Logger2.debug("setDataToUi: the required ecg id DATA not found, maybe its still in process")
            eventChannel.emit(DorraBexUiState.Empty)
        } else if (ecgData?.ecgs?.size == 1) {
            Logger2.info("setDataToUi: arrived one ECG")
            firstEcg = ecgData.ecgs!![0]
            firstEcgState.value = firstEcg
            secondEcgState.value = null
            secondEcgVisibility.value = View.GONE
        } else {
            Logger2.info("setDataToUi: arrived two ECGs")

            firstEcg = ecgData?.ecgs?.get(0)
            secondEcg = ecgData?.ecgs?.get(1)

            firstEcgState.value = firstEcg
            secondEcgState.value = secondEcg

            secondEcgVisibility.value = View.VISIBLE
        }

        remarks1Visibility.value = if (firstEcg?.remarks.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Depends on secondEcgVisibility having been set in the branch above, so this must stay
        // after it.
        remarksDiffVisibility.value = if (secondEcgVisibility.value == View.VISIBLE && !secondEcg?.remarks.isNullOrEmpty()) View.VISIBLE else View.GONE

        // Reads the state flow rather than firstEcg, so the Empty branch, which does not touch
        // firstEcgState, uses whatever value it already held.
        val isClear: Boolean = ecgApi.isFindingListClear(firstEcgState.value?.findings)
        // Stays null when there is no second ECG, letting the helper tell "no second ECG" apart
        // from "clear" or "not clear".
        var isClear2: Boolean? = null
        if (secondEcg != null) {
            isClear2 = ecgApi.isFindingListClear(secondEcg.findings)
        }
        findingsVisibility.value = if (isClear) View.GONE else View.VISIBLE

        // Copied into vals so the launched coroutines capture fixed values.
        val obs1 = firstEcg
        val obs2 = secondEcg
        // Neither coroutine is awaited, so setDataToUi goes on to the ShowFullScreen emit without
        // waiting for them to finish.
        viewModelScope.launch {
            SetDataToUiFirstSuspend(this@DorraBexViewModel, obs1, obs2, isClear, isClear2).invoke()
        }

        viewModelScope.launch {
            SetDataToUiSecondSuspend(this@DorraBexViewModel, obs1, obs2).invoke()
        }

        leads = ecgData?.leads
        eventChannel.emit(DorraBexUiState.ShowFullScreen(leads))
    }

    override fun getCustomScreenIndication(): String {
        return "K"
    }

    /** Retrieves the ECG data and shows it. */
    fun getECGData(ecgId: String?, profileEcg: ProfileMinimizedEcgModel?, source: String?) {
        if (ecgId == null) {
            Logger2.debug("getECGData: ecgId is NULL Can't getECGData")
            return
        }

        viewModelScope.launch {
            showLoading()
            when (val response = ecgApi.getEcgData(ecgId, profileEcg?.ecgId, source)) {
                is Result.Failure -> {
                    Logger2.info("getEcgData: Fail: $response")
                    handleError(response)
                }
                is Result.Success -> {
                    Logger2.info("getEcgData: Success, ecgData: ${response.dto}")
                    Logger2.info("getECGData - removeLoading")
                    emitEvent(DialogEvent.ConfirmEvent.instance)
                    loadedEcg = response.dto
                    // A null profileEcg means this is the screen's own ECG; otherwise it is a
                    // comparison ECG, and ecgStatus plus selectedProfileEcg record that.
                    if (profileEcg == null) {
                        currentEcg = loadedEcg
                    } else {
                        ecgStatus.value = View.VISIBLE
                        selectedProfileEcg.value = profileEcg
                    }
                    // Passes the fetched dto itself, so the branch choice above only affects the
                    // stored fields and the status flows.
                    setDataToUi(response.dto)
                }
            }
        }
    }

    fun onRePerformEcg() {
        viewModelScope.launch {
            eventChannel.emit(DorraBexUiState.Error)
        }
    }

    fun applyOrientation(config: Configuration, userOnApp: Boolean) {
        // Rotate the leads to landscape mode
        if (userOnApp) run {
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Landscape mode, let's show rotated locked leads
                landscapeLeftVisibility.value = View.GONE
                landscapeRightVisibility.value = View.VISIBLE
            } else {
                // Portrait mode! let's show Locked leads
                landscapeLeftVisibility.value = View.VISIBLE
                landscapeRightVisibility.value = View.GONE
            }
        } else {
            landscapeLeftVisibility.value = View.VISIBLE
            landscapeRightVisibility.value = View.GONE
        }
    }
}
