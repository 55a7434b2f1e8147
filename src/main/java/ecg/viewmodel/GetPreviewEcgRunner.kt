/*
 * Runs one ECG preview quality check under a 40-second limit. It toggles loading, sends Starting
 * and then Running(false) around the result. On timeout it sends Running(true) and toggles loading
 * once more.
 */
package ecg.viewmodel

import logging.Logger2
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class GetPreviewEcgRunner(private val viewModel: EcgPreviewViewModel) {

    suspend fun run() {
        val output = withTimeoutOrNull(40000) {  // 40 seconds
            viewModel.generalApi.toggleLoading()
            viewModel.previewEvents.send(PreviewState.Starting.INSTANCE)
            delay(1000)
            viewModel.startTimeMs = System.currentTimeMillis()
            val settings = viewModel.ecgApi.buildEcgSettings(true)
            val result = viewModel.ecgApi.qualityCheckAppService.getQualityCheck(settings)
            val endTime = System.currentTimeMillis()
            // For example, 2500 ms elapsed gives 2.5 s. The one-second delay comes before
            // startTimeMs, so it is not counted.
            val presentEcgTime: Float = (endTime - viewModel.startTimeMs).toFloat() / 1000 // ms to sec
            Logger2.debug("getPreviewECG time = $presentEcgTime")
            viewModel.previewChannel.send(result)
            viewModel.previewEvents.send(PreviewState.Running(false))
            viewModel.generalApi.toggleLoading()
        }
        if (output == null) { // if timeout
            viewModel.previewEvents.send(PreviewState.Running(true))
            viewModel.generalApi.toggleLoading()
        }
    }
}
