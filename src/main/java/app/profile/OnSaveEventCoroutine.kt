/*
 * Routes a save by screen state: Edit updates the existing profile, and Create makes a new one.
 */
package app.profile

import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.UserProfileDto
import model.enums.RecordAccess

internal suspend fun ProfileViewModel.onSaveEvent(profileDto: UserProfileDto, isEdit: Boolean) {
    // In states other than Edit and Create, the save is ignored.
    if (screenState.value == RecordAccess.Edit) {
        updateProfile(profileDto, isEdit)
    } else if (screenState.value == RecordAccess.Create) {
        createNewProfile(profileDto)
    }
}
