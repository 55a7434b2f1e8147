/*
 * Serves as the shared base for screen view models: it resolves a LoginFacade from Koin at
 * construction, reads the user role once, and sends every UI side effect as a DialogEvent through
 * one channel exposed as uiEventFlow. Showing and hiding the loading indicator and reporting
 * failed network results all go through emitEvent, so a screen must collect uiEventFlow to see any
 * of them. handleError maps each ErrorType to an event. For the remaining types it builds an error
 * code whose prefix comes from getCustomScreenIndication, which subclasses override.
 */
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
import model.enums.ErrorType as ErrorDialogType
import logging.Logger2
import org.koin.java.KoinJavaComponent
import model.enums.UserRole

open class BaseFragViewModel: ViewModel() {
    val loginApi: LoginFacade
    /**
     * Read once in init from the resolved facade, so a role change made later is not reflected
     * here.
     */
    val loginState: UserRole
    /**
     * Created with the default constructor, so it has no buffer: each send suspends until the
     * collector of uiEventFlow takes the event.
     */
    private val uiEventChannel = Channel<DialogEvent>()

    /**
     * With receiveAsFlow each event reaches only one collector, and an event that has been taken
     * is not replayed to a later collector.
     */
    val uiEventFlow = uiEventChannel.receiveAsFlow()

    init {
        if(App.instance.packageName.equals("com.welremex.myecg", true) ||
            App.instance.packageName.equals("com.welremex.smartheartert", true)){
            loginApi = KoinJavaComponent.get(LoginFacade::class.java)
        }else{
            loginApi = KoinJavaComponent.get(LoginFacade::class.java)
        }
        // Depends on loginApi, so it has to be assigned after the facade is resolved above.
        loginState = loginApi.getUserRole()

    }

    /**
     * Prefix for the error codes built in handleError; without an override, codes begin with the
     * text below.
     */
    open fun getCustomScreenIndication(): String {
        return "Not Impl"
    }

    fun emitEvent(it: DialogEvent) {
        // Each event is sent from its own coroutine, so callers never suspend; if the view model
        // is cleared first, viewModelScope is cancelled and an unsent event is lost.
        viewModelScope.launch(Dispatchers.Main) {
            uiEventChannel.send(it)
        }
    }

    open suspend fun handleError(it: Result.Failure<*>, attemptDisplayError:Boolean = true, ontryAgain:(suspend () -> Unit)?= null) {
        // Hiding the loading indicator first means no failure leaves it on screen, whichever
        // branch runs below.
        hideLoading()
        Logger2.debug("serverLogs - handleError: error - $it")
        when(it.errorType) {
            ErrorType.NoConnectionError -> {
                emitEvent(DialogEvent.DismissEvent.instance)
            }
            ErrorType.RefreshTokenError -> {
                loginApi.logout()
                emitEvent(DialogEvent.NeutralEvent.instance)
            }
            ErrorType.PasswordExpiredError -> {
                emitEvent(DialogEvent.CancelEvent.instance)
            }
            ErrorType.InfiniteLoopError -> {
                Logger2.debug("handleError: InfiniteLoopError")
            }
            ErrorType.ServerError  -> {
                emitEvent(DialogEvent.ShowDialog(
                    ErrorDialogType.ServerUnavailable,
                    "${it.httpErrorCode}"
                ))
            }
            else -> {
                Logger2.debug("testerror - handleError: getCustomScreenIndication - ${getCustomScreenIndication()}, " +
                        "appRequestCustomCode - ${it.appRequestCustomCode}")
                // When attemptDisplayError is false no dialog is sent, but ontryAgain still runs.
                if(attemptDisplayError){
                    val customCode = getCustomScreenIndication() + it.appRequestCustomCode
                    val httpCode = it.httpErrorCode
                    val errType = it.errorType
                    // With the as? cast, a server body of any other type leaves json null, so the
                    // server-code part is left out of the code.
                    val json = it.serverErrorModel as? ErrorJsonResponse
                    val serverErrorCode: Int? = json?.error?.errorCode
                    // Example: with prefix D and appRequestCustomCode 12, an HTTP 404 carrying
                    // server error code 7 gives D12.404.7, the same response without a server code
                    // gives D12.404, and a TimeoutError gives D12 followed by the timeout's own
                    // customCode.
                    val finalCode = when (errType) {
                        ErrorType.TimeoutError, ErrorType.ParseError, ErrorType.ParseServerJsonToDtoError -> "${customCode}.${errType.customCode}"
                        else -> if (serverErrorCode != null) "${customCode}.${httpCode}.${serverErrorCode}" else "${customCode}.${httpCode}"
                    }
                    Logger2.debug("generateCustomErrorCode: finalCode - ${finalCode}")
                    emitEvent(DialogEvent.ShowDialog(
                        ErrorDialogType.ServerUnavailable,
                        finalCode
                    ))
                }

                // Only this fallback branch calls ontryAgain; the named error types above never
                // do.
                ontryAgain?.invoke()
            }
        }

    }

    /**
     * Loading is signalled on the same channel as dialogs, as OkEvent here and ConfirmEvent in
     * hideLoading.
     */
    fun showLoading() {
        Logger2.log("${this::class.java.name} - displayLoading")
        emitEvent(DialogEvent.OkEvent.instance)
    }

    /**
     * The user came back from a system settings screen the app opened: the loading indicator shown
     * before leaving is removed. Subclasses add their own handling.
     */
    open fun onReturnFromSettings() {
        hideLoading()
    }

    fun hideLoading() {
        Logger2.log("${this::class.java.name} - removeLoading")
        emitEvent(DialogEvent.ConfirmEvent.instance)
    }
}
