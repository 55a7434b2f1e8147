/*
 * Sends a single Stopped event on the preview event channel.
 */
package ecg.viewmodel

class StartEcgRunner(private val viewModel: EcgPreviewViewModel) {
    suspend fun run() {
        viewModel.previewEvents.send(PreviewState.Stopped.INSTANCE)
    }
}
