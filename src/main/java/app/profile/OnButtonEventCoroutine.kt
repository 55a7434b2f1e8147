/*
 * Emits the API's next-step answer as the first-ECG flag event, passing false when no profile is
 * loaded.
 */
package app.profile

internal suspend fun ProfileViewModel.onButtonEvent() {
    val isNeedVisible = generalApi.resolveNextStep(userProfile?.isItFirstProfileEcg() ?: false)

    eventChannel.emit(ProfileUiEvent.UpdateFirstEcgFlagEvent(isNeedVisible))
}
