package app.syveren

import app.network.Result
import com.welremex.calbelio.ui.models.UserProfileModel
import kotlinx.coroutines.CoroutineScope
import logging.Logger2
import kotlin.coroutines.Continuation

/**
 * Loads the profile's ECGs into the list screen: first an empty list that is still loading, then
 * the server's list, newest first, with its count in the header. A failed request goes to the
 * screen's error handling.
 */
class ProfileSyveRenLoader(
    private val viewModel: SyveRenViewModel,
    private val userProfile: UserProfileModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.send(SyveRenState.Loaded(emptyList(), true))
        viewModel.showLoading()
        when (val result = viewModel.ecgApi.getProfileMinimizedEcgDataList(userProfile)) {
            is Result.Failure -> {
                Logger2.debug("getProfileECGsList: Fail")
                viewModel.handleError(result)
            }
            is Result.Success -> {
                Logger2.info("getProfileECGsList: Success")
                viewModel.hideLoading()
                viewModel.selectedId.value = result.dto.profileSyveRenSortedModel.size.toString()
                viewModel.eventChannel.send(
                    SyveRenState.Loaded(result.dto.profileSyveRenSortedModel, false)
                )
            }
        }
    }
}
