package guidance

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logging.Logger2

/**
 * "Submit" of the guidance-type dialog: stores the chosen guidance type for the user (and in the
 * session copy that ElectrodeInfoFormatter.isReadyForCheck reads), then reports Finished with the
 * choice (true: mini guidance) so the dialog closes and the settings row shows it.
 */
class GuidanceSubmitCoroutine(
    private val viewModel: GuidanceViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val generalApi = viewModel.generalApi
        val chosen = viewModel.loadingVisible.value ?: false
        Logger2.debug("GuidanceSubmitCoroutine: guidance type - $chosen")
        generalApi.appSharedPreferences.setGuidanceTypeEnabled(generalApi.stateModel.userId, chosen)
        generalApi.stateModel.canSendEcgViaEmail = chosen
        viewModel.eventChannel.emit(GuidanceState.Finished(chosen))
    }
}
