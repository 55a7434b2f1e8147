package app.disclaimer

internal suspend fun DisclaimerViewModel.isAgreeBtnVisible() {
    val isVisible = generalApi.isSetupDone()
    // Progress is set to 8 once setup is done; otherwise it drops to 0.
    // Runs on the IO dispatcher (DisclaimerFragment): the LiveData is posted to the main thread.
    progressValue.postValue(if (isVisible) 8 else 0)
    eventChannel.emit(DisclaimerEvent.SetLoading(isVisible))
}
