/*
 * Sends a partial profile update that carries only the profile id and the archived flag, then on
 * success stores the flag in the view model, recomputes whether saving is allowed and returns the
 * screen to its initial state; a failure goes to the view model's error handler.
 */
package app.profile

import app.network.Result
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.UserProfileDto

class ArchiveProfileUpdateCoroutine(
    private val viewModel: ProfileViewModel,
    private val isArchived: Boolean
) {
    suspend operator fun invoke() {
        viewModel.showLoading()
        val profileDto = UserProfileDto(
            profileId = viewModel.profileId,
            isArchived = isArchived,
        )
        when (val apiResult = viewModel.profileApi.patchProfile(profileDto, false)) {
            is Result.Failure -> viewModel.handleError(apiResult)
            is Result.Success -> {
                apiResult.dto.apply {
                    (viewModel).isArchived.value = isArchived
                    (viewModel).isSaveEnabled.value = !isArchived && viewModel.validate()
                    (viewModel).backToInitialScreenState()
                }
            }
        }
    }
}
