package app.connectivity

import org.koin.java.KoinJavaComponent
import timber.log.Timber
import app.session.Result
import app.base.BaseFragViewModel
import app.facade.ElectrodeInfoFormatter
import app.facade.EcgFacade
import app.facade.ProfileFacade
import app.facade.ReconnectPolicy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import model.enums.ConnectionState

open class BaseConnectivityViewModel : BaseFragViewModel() {
    val reconnectPolicy: ReconnectPolicy = KoinJavaComponent.inject<ReconnectPolicy>(ReconnectPolicy::class.java).value
    val profileFacade: ProfileFacade = KoinJavaComponent.inject<ProfileFacade>(ProfileFacade::class.java).value
    val electrodeInfoFormatter: ElectrodeInfoFormatter = KoinJavaComponent.inject<ElectrodeInfoFormatter>(ElectrodeInfoFormatter::class.java).value
    val ecgFacade: EcgFacade = KoinJavaComponent.inject<EcgFacade>(EcgFacade::class.java).value
    var connectionState = MutableStateFlow(ConnectionState.NotConnected)
    var deviceState = MutableStateFlow<Any?>(null)
    var reconnectState = MutableStateFlow<Any?>(null)
    /**
     * With default settings there is no replay or buffer, so events emitted while nothing collects
     * are lost.
     */
    open val eventChannel = MutableSharedFlow<ConnectivityEvent>()
    open val eventFlow = eventChannel.asSharedFlow()

    suspend fun publishConnectionState(connected: Boolean) {
        // The state is reset and the hook runs before the event, whatever value connected has.
        connectionState.value = ConnectionState.NotConnected
        onConnectionLost()
        eventChannel.emit(
            AppConnectionEvent(
                ecgFacade.bluetoothSdkWrapper.observeState().value,
                connected
            )
        )
    }

    suspend fun applyBeltSize() {
        // On success the subclass hook runs; on failure collectors get BeltSizeFailedEvent
        // instead.
        if (ecgFacade.setBeltSize()) {
            Timber.d("setBeltSize: Success")
            onConnectionRestored()
        } else {
            Timber.e("setBeltSize: Failed")
            eventChannel.emit(BeltSizeFailedEvent)
        }
    }

    /**
     * Waits (up to 25 s) for the device to connect and send its init packet, as the screens that need
     * the device start it (BaseConnectivityFragment.startConnection). Success sets Ready, records
     * the session's settings with the device connected (read by the recording screen) and sends the
     * profile's belt size to the device (applyBeltSize, which then runs onConnectionRestored()); a
     * timeout publishes the lost connection to the screen.
     */
    open suspend fun connect() {
        connectionState.value = ConnectionState.Connecting
        when (reconnectPolicy.btAppService.startListeningAndGetInit(25000)) {
            is Result.Success -> {
                connectionState.value = ConnectionState.Ready
                ecgFacade.buildEcgSettings(false)
                applyBeltSize()
            }
            else -> publishConnectionState(false)
        }
    }

    /**
     * These hooks do nothing here; subclasses override them to react.
     */
    open fun onConnectionRestored() {}

    open fun onConnectionLost() {}
}
