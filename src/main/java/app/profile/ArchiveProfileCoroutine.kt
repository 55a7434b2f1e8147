/*
 * Emits an archive-requested event on the view model's event channel when invoked.
 */
package app.profile

class ArchiveProfileCoroutine(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        viewModel.eventChannel.emit(ProfileUiEvent.ArchiveRequested)
    }
}
