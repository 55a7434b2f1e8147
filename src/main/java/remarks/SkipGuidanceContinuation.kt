/*
 * Decides whether the remark flow skips the guidance screens and sends SkipGuidance or
 * ShowGuidance on eventChannel. Skipping needs both isPatientFlagged and isReadyForCheck to be
 * true.
 */
package remarks

import logging.Logger2

suspend fun RemarkViewModel.isToSkipGuidance() {
    val isAllowSkipGuidance = stateModel.isPatientFlagged()
    val isUserPreferExtendedGuidance = stateModel.isReadyForCheck()
    val isItFirstProfileEcg = profileFacade.isFirstProfileEcg()
    Logger2.log("skip guidance screens, isAllowSkipGuidanceScreen - $isAllowSkipGuidance, " +
                "isUserPreferExtendedGuidance - $isUserPreferExtendedGuidance, " +
                "isItFirstProfileEcg - $isItFirstProfileEcg")

    // When skipping is enabled, the first-ECG flag is ignored.
    if (remarkState.isSkipEnabled) {
        if (isAllowSkipGuidance && isUserPreferExtendedGuidance) {
            eventChannel.send(RemarksEvent.SkipGuidance)
        } else {
            eventChannel.send(RemarksEvent.ShowGuidance)
        }
    } else {
        // When skipping is disabled, a first profile ECG always gets guidance. For example,
        // flagged and ready with a first ECG gives ShowGuidance, but the same flags without a
        // first ECG give SkipGuidance.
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
