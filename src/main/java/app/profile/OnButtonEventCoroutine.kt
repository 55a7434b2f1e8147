package app.profile

internal suspend fun ProfileViewModel.onButtonEvent() {
    // A missing profile is sent as false, not as a first-profile ECG.
    val isNeedVisible = generalApi.updateFirstEcgFlag(userProfile?.isItFirstProfileEcg() ?: false)

    // The flag comes from the API result, not the local profile.
    eventChannel.send(UpdateFirstEcgFlagEvent(isNeedVisible))
}
