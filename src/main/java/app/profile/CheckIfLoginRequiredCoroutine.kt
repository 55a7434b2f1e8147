/*
 * Resets the login check counter to zero, then asks the screen to log in.
 */
package app.profile

internal suspend fun ProfileViewModel.checkIfLoginRequired() {
    loginCheckCount.value = 0
    eventChannel.emit(ProfileUiEvent.LoginRequested)
}
