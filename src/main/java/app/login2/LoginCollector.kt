/*
 * Runs one init-login request and turns its outcome into view-model state and events on
 * eventChannel. collect shows loading, awaits postInitLoginRequest, then hides loading before
 * branching. Credential failures update the email and password fields in place, other failures go
 * to handleError, and a success records the login before emitting the next event.
 */
package app.login2

import android.view.View
import app.base.DialogEvent
import logging.Logger2
import app.network.ErrorType
import app.network.Result
import util.DateFormatter
import com.welremex.calbelio.ui.customviews.MessageContainer
import com.shltelemedicine.smartheartpro.R
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.request.init.InitLoginBody
import java.net.HttpURLConnection

/**
 * Collector for handling the login API call and its result.
 */
class LoginCollector(
    private val viewModel: LoginViewModel,
    private val loginBody: InitLoginBody,
    private val userEmail: String
) {
    suspend fun collect() {
        viewModel.showLoading()
        val resultFromApi = viewModel.loginApi.postInitLoginRequest(loginBody)
        viewModel.hideLoading()
        // A result that is neither Failure nor Success changes no state and emits nothing.
        if (resultFromApi is Result.Failure) {
            // Only 401 and 403 count as credential failures; any other code, such as 500, goes to
            // handleError.
            if (resultFromApi.httpErrorCode == HttpURLConnection.HTTP_UNAUTHORIZED || resultFromApi.httpErrorCode == HttpURLConnection.HTTP_FORBIDDEN) {
                // An expired password is reported through a dialog event instead of the inline
                // field errors.
                if (resultFromApi.errorType == ErrorType.PasswordExpiredError) {
                    viewModel.emitEvent(DialogEvent.CancelEvent.instance)
                } else {
                    viewModel.emailState.value = View.VISIBLE
                    viewModel.passwordState.value =
                        MessageContainer.ContainerData(
                            false,
                            R.string.invalid_user_name_or_password,
                            null,
                            null
                        )
                    viewModel.eventChannel.emit(LoginState.Success.INSTANCE)
                }
            } else {
                viewModel.handleError(resultFromApi)
            }
        } else if (resultFromApi is Result.Success) {
            // Proceed to next step
            viewModel.emailState.value = View.GONE
            // The login time and the email, keyed by the current user id, are saved before any
            // event is emitted.
            viewModel.generalApi.stateModel.lastLogin = DateFormatter.now()
            Logger2.log("saveUserEmail: email - ${userEmail}")
            viewModel.generalApi.appSharedPreferences.saveUserEmail(viewModel.generalApi.stateModel.getUserId(), userEmail)
            Logger2.log("login Success")
            // Emits Idle when setup is done and Loading otherwise.
            if (viewModel.generalApi.isSetupDone()) {
                viewModel.eventChannel.emit(LoginState.Idle.INSTANCE)
            } else {
                viewModel.eventChannel.emit(LoginState.Loading.INSTANCE)
            }
        }
    }
}
