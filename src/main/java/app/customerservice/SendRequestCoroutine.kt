/*
 * Sends a customer service request built from the view model's name, password and email values,
 * with a loading state shown until the network call returns. Loading is hidden before the result
 * is handled. A failure goes to the view model's error handler, and a success emits a Done event
 * on the event channel.
 */
package app.customerservice

import androidx.lifecycle.viewModelScope
import app.network.Result
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.dto.PostCustomerServiceRequestDto
import kotlinx.coroutines.launch
import logging.Logger2 as Logger

class SendRequestCoroutine(
    private val viewModel: LoginViewModel,
) {
    fun send() {
        viewModel.showLoading()
        Logger.debug("initObservers: question: ${viewModel.name.value}, description: ${viewModel.password.value}, email: ${viewModel.email.value}")
        // The values are read before the coroutine launches, so edits made while the request runs
        // do not change what is sent.
        val question = viewModel.name.value
        val description = viewModel.password.value
        val email = viewModel.email.value
        viewModel.viewModelScope.launch {
            val response = viewModel.loginApi.restSdkManager.postCustomerServiceRequest(
                    PostCustomerServiceRequestDto(
                        question,
                        description,
                        email
                    )
                )
            viewModel.hideLoading()
            when (response) {
                is Result.Failure -> viewModel.handleError(response)
                // The request went through: the screen closes.
                is Result.Success -> viewModel.eventChannel.emit(CustomerDetailsEvent.Done.INSTANCE)
            }
        }
    }
}
