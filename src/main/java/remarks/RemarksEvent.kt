package remarks

/**
 * Where the remarks step goes on "next".
 */
sealed class RemarksEvent {
    /** Straight on, without the guidance screens. */
    object SkipGuidance : RemarksEvent()

    /** Through the guidance screens. */
    object ShowGuidance : RemarksEvent()
}
