package scan.viewmodel

/**
 * Only signals that the language changed; the event carries no language value, so receivers must
 * read the current setting themselves.
 */
internal suspend fun ChangeLanguageViewModel.`onCheckedChangedCoroutine`() {
    scanChannel.emit(ChangeLanguageEvent.LanguageChanged)
}
