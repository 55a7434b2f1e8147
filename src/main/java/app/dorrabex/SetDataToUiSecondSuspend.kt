package app.dorrabex

import android.view.View
import com.welremex.calbelio.ui.models.ExtendedEcgDataModel.EcgDataModel

/**
 * Shows the notes and details of the first ECG when it has them, and the second ECG when there
 * is one. (loadingState, despite its name, shows the result cards: setDataToUi makes it VISIBLE.)
 */
class SetDataToUiSecondSuspend(
    private val viewModel: DorraBexViewModel,
    private val firstEcg: EcgDataModel?,
    private val secondEcg: EcgDataModel?,
) {
    suspend operator fun invoke() {
        viewModel.noteVisibility.value =
            if (firstEcg?.technicalInstructions.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewModel.detailsVisibility.value =
            if (firstEcg?.interpretation?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewModel.secondEcgVisibility.value = if (secondEcg != null) View.VISIBLE else View.GONE
    }
}
