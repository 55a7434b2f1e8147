package app.connectivity

import af.b_2
import app.base.BaseFragViewModel
import app.facade.ElectrodeInfoFormatter
import app.facade.EcgFacade
import app.facade.ProfileFacade
import app.facade.ReconnectPolicy
import bf.a_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import model.enums.ConnectionState

open class BaseConnectivityViewModel : BaseFragViewModel() {
    val reconnectPolicy: ReconnectPolicy = b_2.l(ReconnectPolicy::class.java).value
    val profileFacade: ProfileFacade = b_2.l(ProfileFacade::class.java).value
    val electrodeInfoFormatter: ElectrodeInfoFormatter = b_2.l(ElectrodeInfoFormatter::class.java).value
    val ecgFacade: EcgFacade = b_2.l(EcgFacade::class.java).value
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
                reconnectPolicy.stateModel.state,
                connected
            )
        )
    }

    suspend fun applyBeltSize() {
        // On success the subclass hook runs; on failure collectors get BeltSizeFailedEvent
        // instead.
        if (ecgFacade.setBeltSize()) {
            a_2.a.a("setBeltSize: Success")
            onConnectionRestored()
        } else {
            a_2.a.d("setBeltSize: Failed")
            eventChannel.emit(BeltSizeFailedEvent)
        }
    }

    /**
     * These hooks do nothing here; subclasses override them to react.
     */
    open fun onConnectionRestored() {}

    open fun onConnectionLost() {}
}
