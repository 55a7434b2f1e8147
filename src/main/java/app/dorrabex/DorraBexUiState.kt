package app.dorrabex

import com.welremex.calbelio.ui.models.ExtendedEcgDataModel.LeadsModel
import com.welremex.calbelio.ui.models.ProfileMinimizedEcgModel

/**
 * Events of the ECG result screen: loading, no ECG data yet, the user asked to perform a new ECG,
 * the leads for the full-screen view, and the ECGs the result can be compared with.
 */
sealed class DorraBexUiState {
    object Loading : DorraBexUiState()

    object Empty : DorraBexUiState()

    object Error : DorraBexUiState()

    class ShowFullScreen(val leads: LeadsModel?) : DorraBexUiState()

    class ShowProfileList(val profileEcgs: List<ProfileMinimizedEcgModel>) : DorraBexUiState()
}
