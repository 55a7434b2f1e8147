package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.facade.LoginFacade
import app.network.ErrorType
import app.network.Result
import com.welremex.calbelio.application.App
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import model.enums.ErrorDialogType
import model.enums.UserRole

open class BaseFragViewModel: ViewModel() {
    val loginApi: LoginFacade
    val loginState: UserRole
    /**
     * A rendezvous channel with receiveAsFlow hands each event to one collector only. emitEvent
     * launches the send so callers never suspend on it.
     */
    private val uiEventChannel = Channel<DialogEvent>()

    val uiEventFlow = uiEventChannel.receiveAsFlow()

    init {
        if(App.instance.packageName.equals("com.welremex.myecg", true) ||
            App.instance.packageName.equals("com.welremex.smartheartert", true)){
            loginApi = ApiService.api<LoginFacade>()
        }else{
            loginApi = ApiService.api<LoginFacade>()
        }
        // This is read once at construction, so later role changes on loginApi are not reflected
        // here.
        loginState = loginApi.userRole

    }

    open fun getCustomScreenIndication(): String {
        return "Not Impl"
    }

    protected fun emitEvent(it: DialogEvent) {
        viewModelScope.launch(Dispatchers.Main) {
            uiEventChannel.send(it)
        }
    }

    protected open suspend fun handleError(it: Result.Failure<*>, attemptDisplayError:Boolean = true, ontryAgain:(suspend () -> Unit)?= null) {
        // Loading is hidden first for every error type, including ones that show no dialog.
        hideLoading()
        Logger2.d("serverLogs - handleError: error - $it")
        when(it.errorType) {
            ErrorType.TimeoutError -> {
                emitEvent(DialogEvent.DismissEvent)
            }
            ErrorType.RareFormatTransformError -> {
                // This error type ends the session before the dialog event is sent.
                loginApi.session.logout()
                emitEvent(DialogEvent.NeutralEvent)
            }
            ErrorType.InfiniteLoopError -> {
                Logger2.d("handleError: InfiniteLoopError")
            }
            ErrorType.DatasourceInvalidDateError  -> {
                emitEvent(DialogEvent.ShowDialog(
                    ErrorDialogType.ServerUnavailable,
                    "${it.httpErrorCode}"
                ))
            }
            else -> {
                Logger2.d("testerror - handleError: getCustomScreenIndication - ${getCustomScreenIndication()}, " +
                        "appRequestCustomCode - ${it.appRequestCustomCode}")
                if(attemptDisplayError){
                    // For example, indication "P" with app code "12" gives "P12". HTTP 500 with
                    // server code 7 then gives "P12.500.7", or "P12.500" when the server sent no
                    // code.
                    val customCode = getCustomScreenIndication() + it.appRequestCustomCode
                    val httpCode = it.httpErrorCode
                    val errType = it.errorType
                    val json = it.serverErrorModel as? ErrorJsonResponse
                    val serverErrorCode: Int? = json?.error?.errorCode
                    val finalCode = when (errType) {
                        ErrorType.TimeoutError, ErrorType.ParseError, ErrorType.ParseServerJsonToDtoError -> "${customCode}.${errType.customCode}"
                        else -> if (serverErrorCode != null) "${customCode}.${httpCode}.${serverErrorCode}" else "${customCode}.${httpCode}"
                    }
                    Logger2.d("generateCustomErrorCode: finalCode - ${finalCode}")
                    emitEvent(DialogEvent.ShowDialog(
                        ErrorDialogType.ServerUnavailable,
                        finalCode
                    ))
                }

                // The retry callback runs even when attemptDisplayError is false, but only for
                // error types handled in this branch.
                ontryAgain?.invoke()
            }
        }

    }

    protected fun showLoading() {
        Logger2.log("${this::class.java.name} - displayLoading")
        emitEvent(DialogEvent.OkEvent)
    }

    protected fun hideLoading() {
        Logger2.log("${this::class.java.name} - removeLoading")
        emitEvent(DialogEvent.ConfirmEvent)
    }
}
