package preview

import ecg.viewmodel.EcgPreviewViewModel
import kotlinx.coroutines.flow.onEach

class InitObserversCoroutine(private val viewModel: EcgPreviewViewModel) {
    suspend operator fun invoke() {
        // Suspends while the flow is active; each state is logged and becomes the screen's connection state.
        viewModel.ecgApi.deviceManager.bluetooth.connection.connectionState()
            .onEach { viewModel.connectionState.value = it }.collect(ConnectionStatusCollector)
    }
}
