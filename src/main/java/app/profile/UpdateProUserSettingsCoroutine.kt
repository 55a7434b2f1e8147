/*
 * Shows loading, sends the user settings update, then either handles the failure or returns the
 * screen to its initial state.
 */
package app.profile

import app.network.Result
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.PutUserBody

internal suspend fun ProfileViewModel.updateProUserSettingsData(body: PutUserBody) {
    showLoading()
    when (val response = profileApi.updateUserData(body)) {
        is Result.Failure -> {
            handleError(response)
        }

        is Result.Success -> {
            backToInitialScreenState()
        }
    }
}
