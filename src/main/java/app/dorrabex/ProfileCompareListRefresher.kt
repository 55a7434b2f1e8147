package app.dorrabex

/**
 * Emits ShowProfileList with the current profileEcgs.
 */
class ProfileCompareListRefresher(private val viewModel: DorraBexViewModel) {
    suspend operator fun invoke() {
        // This re-sends the cached list without a network call; it is empty before any successful
        // fetch.
        viewModel.eventChannel.emit(DorraBexUiState.ShowProfileList(viewModel.profileEcgs))
    }
}
