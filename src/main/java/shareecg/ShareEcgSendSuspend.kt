/*
 * Runs once per send tap as a coroutine body: the typed address is trimmed and validated, the
 * recipient list is built, and the request goes out under the view model's ecgId. An invalid
 * address returns before any request; a failed request goes to handleError and leaves the field
 * and the list of addresses untouched.
 */
package shareecg

import app.network.Result
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.request.ecgtoemail.ShareEcgEmailsDto
import com.shltelemedicine.smartheartpro.R
import com.welremex.calbelio.ui.customviews.MessageContainer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The send button of the share-ECG screen: checks the address, sends the ECG to it (and to the
 * user's own address when included), remembers the address and shows the "sent" dialog.
 */
class ShareEcgSendSuspend(
    private val viewModel: ShareECGViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val email = viewModel.emailInput.value.trim()
        if (!viewModel.isValidEmail(email)) {
            viewModel.errorMessage.value =
                MessageContainer.ContainerData(false, R.string.invalid_email_address, null, null)
            // 0 is View.VISIBLE; the next valid send hides the message again with 8 (View.GONE).
            viewModel.progressVisibility.value = 0
            viewModel.stateChannel.emit(ShareEcgState.Error)
            return
        }
        viewModel.progressVisibility.value = 8
        val emails = ArrayList<String>()
        emails.add(email)
        val self = viewModel.selfEmail.value
        // With includeSelf on, typing the own address itself still yields one recipient, not two.
        if (viewModel.includeSelf.value && self.isNotBlank() && self != email) {
            emails.add(self)
        }
        viewModel.showLoading()
        when (val result = viewModel.loginApi.restSdkManager.postEcgToEmailRequest(viewModel.ecgId, ShareEcgEmailsDto(emails))) {
            is Result.Failure -> viewModel.handleError(result)
            is Result.Success -> {
                viewModel.hideLoading()
                // rememberEmail runs before the emit, so the Success state already lists this
                // address first.
                viewModel.rememberEmail(email)
                viewModel.emailInput.value = ""
                viewModel.stateChannel.emit(ShareEcgState.Success(viewModel.previousEmails, true))
            }
        }
    }
}
