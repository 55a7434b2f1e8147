/*
 * Waits 200 ms, then calls continueFWProgress with false.
 */
package performing.ecg

import kotlinx.coroutines.delay

class HideDelayCoroutine(
    private val viewModel: PerformingEcgViewModel,
) {
    suspend operator fun invoke() {
        delay(200L)
        viewModel.continueFWProgress(false)
    }
}
