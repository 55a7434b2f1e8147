/*
 * Asks the screen to log in but leaves the login check counter as it is.
 */
package app.profile

internal suspend fun ProfileViewModel.checkLoginRequiredStep() {
    eventChannel.emit(ProfileUiEvent.LoginRequested)
}
