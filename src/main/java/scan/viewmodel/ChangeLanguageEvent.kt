package scan.viewmodel

/**
 * Events of the language screen. LanguageChanged carries no language: receivers read the current
 * setting themselves.
 */
sealed class ChangeLanguageEvent {
    object LanguageChanged : ChangeLanguageEvent()
}
