/*
 * Resets the profiles screen by emitting the Empty state on queryChannel.
 */
package app.ui.profiles

internal suspend fun ProfilesListViewModel.onSave() {
    queryChannel.emit(ProfilesState.Empty.INSTANCE)
}
