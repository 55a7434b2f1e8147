package app.help

/**
 * Events of HelpViewModel.
 */
sealed class HelpEvent {
    /** Load this page address in the help web view. */
    data class LoadUrl(@JvmField val url: String) : HelpEvent()
}
