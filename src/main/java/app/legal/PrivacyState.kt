package app.legal

/**
 * States of the privacy page.
 */
sealed class PrivacyState {
    /** The page address is known: load it. */
    data class Loaded(@JvmField val url: String) : PrivacyState()
}
