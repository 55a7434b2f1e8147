/*
 * Emits navigation to the screen generalApi resolves from the given flag.
 */
package app.home.tasks

suspend fun DeepLinkProfileViewModel.PreformEcgCoroutine(boolean:Boolean) {
    eventChannel2.emit( HomeEvent.NavigateToScreen(generalApi.resolveNextStep(boolean)))
}
