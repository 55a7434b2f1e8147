package app.disclaimer

internal suspend fun DisclaimerViewModel.isAgreeBtnVisible() {
    val isVisible = generalApi.isSetupDone()
    // Progress is set to 8 once setup is done; otherwise it drops to 0.
    progressValue.value = if (isVisible) 8 else 0
    eventChannel.emit(DisclaimerEvent.SetLoading(isVisible))
}
