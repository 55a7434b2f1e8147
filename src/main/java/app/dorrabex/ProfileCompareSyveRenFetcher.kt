/*
 * Fetches the profile's comparable ECG list through ecgApi and stores it, minus the entry matching
 * ecgIdState, in the view model's profileEcgs. It then emits ShowProfileList on the shared event
 * channel. Without a userProfile it hides loading and returns without fetching.
 */
package app.dorrabex

import androidx.lifecycle.viewModelScope
import logging.Logger2
import app.network.Result
import com.welremex.calbelio.ui.models.ProfileMinimizedEcgModel
import kotlinx.coroutines.launch

/**
 * Fetches the profile's comparable ECG list, removes the
 * currently-loaded one, and emits ShowProfileList.
 */
class ProfileCompareSyveRenFetcher(private val viewModel: DorraBexViewModel) {
    suspend operator fun invoke() {
        viewModel.showLoading()
        val profile = viewModel.userProfile
        if (profile == null) {
            viewModel.hideLoading()
            Logger2.debug("getProfileECGsList: Profile is NULL !!")
            return
        }
        when (val response = viewModel.ecgApi.getProfileCompareSyveRen(profile)) {
            is Result.Failure -> {
                Logger2.debug("getProfileECGsList: Fail")
                viewModel.handleError(response)
            }
            is Result.Success -> {
                Logger2.info("getProfileECGsList: Success")
                viewModel.hideLoading()
                // Copying into a new mutable list lets removeIf run without changing the
                // response's own list.
                val deepCopyProfileSyveRen = response.dto.profileSyveRenSortedModel
                val toRemove = mutableListOf<ProfileMinimizedEcgModel>()
                toRemove.addAll(deepCopyProfileSyveRen)
                // Don't show the current loaded ECG Id
                toRemove.removeIf { x -> x.ecgId == viewModel.ecgIdState.value }
                viewModel.profileEcgs = toRemove
                // Emitted in its own coroutine, so invoke can return before the list reaches
                // collectors.
                viewModel.viewModelScope.launch {
                    viewModel.eventChannel.emit(DorraBexUiState.ShowProfileList(viewModel.profileEcgs))
                }
            }
        }
    }
}
