package app.profile

import app.network.Result

internal suspend fun ProfileViewModel.loadProfileSettings() {
    showLoading()
    when (val result = profileApi.getUserProfile(false)) {
        is Result.Failure -> result.handleErrorDefault()
        is Result.Success -> {
            // Loading is hidden before the null check, so a null profile is only logged and the
            // fields stay unchanged.
            hideLoading()
            val userProfile = result.dto
            if (userProfile != null) {
                applyNewProfile(userProfile)
            } else {
                logger.error("getAndThenUpdateUserProfileDataSettings: profile arrived null")
            }
        }
    }
}
