package app.dorrabex

import android.view.View

/**
 * Loads ECG data into the UI depending on status.
 */
class CheckLoginRequiredDataLoader(private val viewModel: DorraBexViewModel) {
    suspend operator fun invoke() {
        // GONE shows currentEcg and VISIBLE shows loadedEcg; the !! throws if that field is null.
        if (viewModel.ecgStatus.value == View.GONE) {
            viewModel.setDataToUi(viewModel.currentEcg!!)
        } else if (viewModel.ecgStatus.value == View.VISIBLE) {
            viewModel.setDataToUi(viewModel.loadedEcg!!)
        }
    }
}
