/*
 * Marks the full instruction as viewed in the guidance state, then emits Loading.
 */
package app.guidance.getready

internal class ViewFullInstructionCoroutine(private val viewModel: ProfileRepository) {
    suspend operator fun invoke() {
        viewModel.generalApi.guidanceState.fullInstructionViewed = true
        viewModel.events.emit(UiState.Loading.INSTANCE)
    }
}
