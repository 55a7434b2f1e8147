package settings

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A row of the settings screen was tapped: sends SettingsEvent.Dismiss (the screen opens that row's
 * page).
 */
class OnSecondActionCoroutine(
    private val viewModel: SettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.emit(SettingsEvent.Dismiss.instance)
    }
}
