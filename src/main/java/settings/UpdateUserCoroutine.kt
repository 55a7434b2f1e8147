package settings

import app.network.Result
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.PutUserBody
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logging.Logger2

/**
 * The "send ECGs to myself" switch of the settings screen: saves the choice on the server
 * (PUT users/me); the switch follows the saved value.
 */
class UpdateUserCoroutine(
    private val viewModel: SettingsViewModel,
    private val body: PutUserBody,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showLoading()
        when (val result = viewModel.profileApi.updateUserData(body)) {
            is Result.Failure -> viewModel.handleError(result)
            is Result.Success -> {
                viewModel.hideLoading()
                Logger2.debug("UpdateUserCoroutine: saved, sendEcgsToMyself - ${body.sendEcgsToMyself}")
                body.sendEcgsToMyself?.let { viewModel.isProfileLoading.value = it }
            }
        }
    }
}
