package app.ixveLia

/**
 * Events of the welcome screen.
 */
sealed class IxveLiaEvent {
    /** Open this address in the browser. */
    data class OpenUrl(@JvmField val url: String) : IxveLiaEvent()

    /** Go on to the pairing instructions. */
    object NavigateToPairing : IxveLiaEvent()
}
