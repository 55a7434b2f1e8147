package preview

class InitObserversCoroutine(private val viewModel: QualityCheckViewModel) {
    suspend operator fun invoke() {
        // Suspends while the flow is active; each state is only logged.
        viewModel.bluetoothRepository.bluetoothService.connectedDeviceState.collect(ConnectionStatusCollector)
    }
}
