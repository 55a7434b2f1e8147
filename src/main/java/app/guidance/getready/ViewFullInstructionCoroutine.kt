package app.guidance.getready

internal class ViewFullInstructionCoroutine(private val viewModel: GetReadyViewModel) {
    suspend operator fun invoke() {
        // Set before the event is sent; from then on the belt-size step's hearing check is false
        // and it sends Skip.
        viewModel.generalApi.guidanceState.fullInstructionViewed = true
        viewModel.events.send(UiState.Loading)
    }
}
