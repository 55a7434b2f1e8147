/*
 * Emits a disconnected AppConnectionEvent carrying the Bluetooth wrapper's current observed state.
 */
package app.connectivity

suspend fun BaseConnectivityViewModel.onBluetoothConnectionChange() {
    eventChannel.emit(
        AppConnectionEvent(
            ecgFacade.bluetoothSdkWrapper.observeState().value,
            false
        )
    )
}
