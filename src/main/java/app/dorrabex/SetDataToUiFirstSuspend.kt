package app.dorrabex

import android.view.View
import com.welremex.calbelio.ui.models.ExtendedEcgDataModel.EcgDataModel
import model.enums.TriageLevel

/**
 * Sets the result's triage level and its actions from the ECGs shown: a priority ECG is Red,
 * findings on either ECG Yellow, otherwise Green. Sharing and the report need an ECG; export is
 * offered for a single ECG only, not for a comparison.
 */
class SetDataToUiFirstSuspend(
    private val viewModel: DorraBexViewModel,
    private val firstEcg: EcgDataModel?,
    private val secondEcg: EcgDataModel?,
    private val isClear: Boolean,
    private val isClear2: Boolean?,
) {
    suspend operator fun invoke() {
        viewModel.triageGreen.value = when {
            firstEcg?.isPriority()?.value == true -> TriageLevel.Red
            !isClear || isClear2 == false -> TriageLevel.Yellow
            else -> TriageLevel.Green
        }
        val hasEcg = firstEcg != null
        viewModel.shareVisibility.value = if (hasEcg) View.VISIBLE else View.GONE
        viewModel.reportVisibility.value = if (hasEcg) View.VISIBLE else View.GONE
        viewModel.exportVisibility.value = if (hasEcg && secondEcg == null) View.VISIBLE else View.GONE
    }
}
