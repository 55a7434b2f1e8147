/*
 * Emits a ShowLoading(true) event on the view model's home event channel.
 */
package app.home.tasks

suspend fun DeepLinkProfileViewModel.EcgNavigateValidationCoroutine() {
    eventChannel2.emit( HomeEvent.ShowLoading(true))
}
