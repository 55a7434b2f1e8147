/*
 * Sends a forgot-password request for the email currently held in the view model's emailState and
 * reports the outcome through the view model's message display. A failure goes to handleError
 * first, and for no-connection or refresh-token errors that is all that happens. Any other failure
 * raises the retry counter, shows an error message and emits an event. A success hides loading and
 * shows a confirmation that carries the customer service email link.
 */
package app.forgotpassword

import com.welremex.calbelio.ui.customviews.MessageContainer
import com.welremex.calbelio.ui.models.InfoLinkModel
import com.shltelemedicine.smartheartpro.R
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.dto.PostForgotPasswordRequestDto
import app.network.ErrorType
import app.network.Result

class SubmitForgotPasswordCoroutine(
    private val viewModel: ResetPasswordViewModel
) {
    suspend operator fun invoke() {
        viewModel.run {
            showLoading()
            val result =
                loginApi4.restSdkManager.postForgotPasswordRequest(PostForgotPasswordRequestDto(emailState.value))

            if (result is Result.Failure) {
                handleError(result)

                // Connection and token errors need no further message here
                when (result.errorType) {
                    ErrorType.NoConnectionError -> return
                    ErrorType.RefreshTokenError -> return
                    else -> Unit
                }

                // The counter lives on loginApi4.stateModel rather than in this class, so its
                // value outlives this call.
                loginApi4.stateModel.retryCount++
                showMessage(MessageContainer.ContainerData(false, R.string.invalid_user_name_or_password, null, null))
                events.emit(Placeholder.Default.instance)
                return
            }

            if (result is Result.Success) {
                hideLoading()
                val supportEmail = loginApi4.getLink(InfoLinkModel.LinkType.CustomerServiceEmail)
                showMessage(
                    MessageContainer.ContainerData(
                        true,
                        R.string.a_reset_password_email_has_been_sent,
                        R.string.email_sent,
                        supportEmail
                    )
                )
            }
        }
    }
}
