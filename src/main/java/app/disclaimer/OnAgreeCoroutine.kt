package app.disclaimer

internal suspend fun DisclaimerViewModel.onAgree() {
    // Saved to preferences first. If saving throws, the in-memory flag is not set and Idle is not
    // emitted.
    // The terms are the last of the first-time screens: the flag and its session copy (read by
    // ElectrodeInfoFormatter.isSetupDone) are set.
    generalApi.appSharedPreferences.markFirstTimeScreensSeen()
    generalApi.stateModel.autoSendEcg = true
    eventChannel.emit(DisclaimerEvent.Idle.INSTANCE)
}
