/*
 * Sends the change-password navigation event through the view model's event channel.
 */
package app.profile

internal suspend fun ProfileViewModel.goToChangePassword() {
    eventChannel.emit(ProfileUiEvent.NavigateToChangePassword)
}
