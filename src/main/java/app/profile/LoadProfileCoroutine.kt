package app.profile

/**
 * Fills the form from the profile stored in the session, once: nothing happens when data is
 * already loaded or no profile is stored.
 */
suspend fun ProfileViewModel.loadProfile() {
    if (isDataLoaded.value) return
    profileApi.stateModel.userProfile?.let { applyNewProfile(it) }
}
