/*
 * Fetches the current user's profile while loading is shown. On success it hides loading and fills
 * the form through applyNewProfile; a null profile is only logged, and failures go to handleError.
 */
package app.profile

import app.network.Result
import logging.Logger2

internal suspend fun ProfileViewModel.loadProfileSettings() {
    showLoading()
    when (val result = profileApi.getUserProfile(false)) {
        is Result.Failure -> handleError(result)
        is Result.Success -> {
            hideLoading()
            val userProfile = result.dto
            if (userProfile != null) {
                applyNewProfile(userProfile)
            } else {
                Logger2.error("getAndThenUpdateUserProfileDataSettings: profile arrived null")
            }
        }
    }
}
