package app.home.tasks

suspend fun DeepLinkProfileViewModel.EcgNavigateValidationCoroutine() {
    // Sends a single ShowLoading(true) event and nothing else.
    eventChannel.b( HomeEvent.ShowLoading(true))
}
