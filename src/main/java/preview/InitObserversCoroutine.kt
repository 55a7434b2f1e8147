package preview

import ecg.viewmodel.EcgPreviewViewModel

class InitObserversCoroutine(private val viewModel: EcgPreviewViewModel) {
    suspend operator fun invoke() {
        // Suspends while the flow is active; each state is only logged.
        viewModel.ecgApi.deviceManager.bluetooth.connection.connectionState().collect(ConnectionStatusCollector)
    }
}
