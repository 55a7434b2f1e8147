package app.profile

import model.enums.DisplayedFragment

/**
 * One-time events of ProfileViewModel for the profile screen.
 */
sealed class ProfileUiEvent {
    /** The first name is missing. */
    object ValidateFirstName : ProfileUiEvent()

    /** The last name is missing. */
    object LastNameError : ProfileUiEvent()

    object EmailError : ProfileUiEvent()

    object NotesError : ProfileUiEvent()

    object PhoneError : ProfileUiEvent()

    /** A save went through: the screen is back in view mode, refresh the toolbar. */
    object ToolbarRefresh : ProfileUiEvent()

    object ShowEditToolbar : ProfileUiEvent()

    /** Ask the user to confirm archiving the profile. */
    object ArchiveRequested : ProfileUiEvent()

    /** The user must log in again (security login, reason 3). */
    object LoginRequested : ProfileUiEvent()

    object NavigateToChangePassword : ProfileUiEvent()

    /** Go on with the ECG: the first screen of the recording flow for this profile. */
    data class UpdateFirstEcgFlagEvent(@JvmField val step: DisplayedFragment) : ProfileUiEvent()
}
