package app.disclaimer

internal suspend fun DisclaimerViewModel.onAgree() {
    // Saved to preferences first. If saving throws, the in-memory flag is not set and Idle is not
    // emitted.
    generalApi.appSharedPreferences.saveDisclaimerAccepted()
    generalApi.stateModel.isDisclaimerAccepted = true
    eventChannel.emit(DisclaimerEvent.Idle)
}
