package remarks

import app.logging.Logger2

private suspend fun RemarksViewModel.isToSkipGuidance() {
    val isAllowSkipGuidance = stateModel.isAllowSkipGuidanceScreen()
    val isUserPreferExtendedGuidance = stateModel.isUserPreferExtendedGuidance()
    val isItFirstProfileEcg = profileFacade.isFirstProfileEcg()
    Logger2.log("skip guidance screens, isAllowSkipGuidanceScreen - $isAllowSkipGuidance, " +
                "isUserPreferExtendedGuidance - $isUserPreferExtendedGuidance, " +
                "isItFirstProfileEcg - $isItFirstProfileEcg")

    // Skipping needs both the allow and the prefer flags. Without isSkipEnabled, a first profile
    // ECG always shows guidance, whatever those flags say.
    if (remarkState.isSkipEnabled) {
        if (isAllowSkipGuidance && isUserPreferExtendedGuidance) {
            eventChannel.send(RemarksEvent.SkipGuidance)
        } else {
            eventChannel.send(RemarksEvent.ShowGuidance)
        }
    } else {
        if (isItFirstProfileEcg) {
            eventChannel.send(RemarksEvent.ShowGuidance)
        } else {
            if (isAllowSkipGuidance && isUserPreferExtendedGuidance) {
                eventChannel.send(RemarksEvent.SkipGuidance)
            } else {
                eventChannel.send(RemarksEvent.ShowGuidance)
            }
        }
    }
}
