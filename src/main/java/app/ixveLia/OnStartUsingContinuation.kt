package app.ixveLia

/**
 * Emits NavigateToPairing on the view model's event channel.
 */
class OnStartUsingContinuation(private val viewModel: IxveLiaViewModel) {
    suspend operator fun invoke() {
        viewModel.eventChannel.emit(IxveLiaEvent.NavigateToPairing)
    }
}
