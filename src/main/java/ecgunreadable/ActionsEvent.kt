package ecgunreadable

/**
 * Events of the "ECG unreadable" screen.
 */
sealed class ActionsEvent {
    /** Open the ECG's result. */
    object ViewEcg : ActionsEvent()

    /** Record the ECG again. */
    object ReperformEcg : ActionsEvent()
}
