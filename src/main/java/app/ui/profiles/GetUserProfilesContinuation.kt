/*
 * Loads the user's profiles from profileApi and sets profileCount to 0 or 8 depending on whether
 * another profile may be added. It then replaces profiles with the list sorted by first name and
 * emits a Success state on queryChannel. Failures go to handleError. The loading indicator is
 * shown only on the first call, guarded by hasLoaded.
 */
package app.ui.profiles

import logging.Logger2
import app.network.Result
import com.welremex.calbelio.ui.models.UserProfileModel
import com.welremex.calbelio.ui.models.UserProfilesModel

internal suspend fun ProfilesListViewModel.getUserProfiles(refresh: Boolean) {
    if (!hasLoaded) {
        showLoading()
        hasLoaded = true
    }
    when (val result = profileApi.getUserProfiles(refresh)) {
        is Result.Failure -> handleError(result)
        is Result.Success -> {
            Logger2.log("getUserProfiles Success")
            val profileModels = result.dto as UserProfilesModel
            val profilesSize = profileModels.profilesModelList.size
            // profileCount is 0 only when isLoading is true, orders are unavailable,
            // canAddProfiles is true and the count is below maxProfiles. For example, 3 profiles
            // with a maximum of 5 give 0, while 5 of 5 give 8.
            if (isLoading && !loginApi11.canUseOrders()) {
                Logger2.log("canAddProfiles: "
                        + (loginApi11.stateModel.userDetails?.canAddProfiles ?: false))
                if (loginApi11.stateModel.userDetails?.canAddProfiles == true) {
                    // A missing maxProfiles counts as 0, so any list size leads to 8.
                    if (profilesSize < (profileApi.stateModel.userDetails?.maxProfiles ?: 0)) {
                        profileCount.value = 0
                    } else {
                        profileCount.value = 8
                    }
                } else {
                    profileCount.value = 8
                }
            } else {
                profileCount.value = 8
            }
            // compareValues puts null first names first, and sortedWith keeps equal names in their
            // original order.
            val sortedList = profileModels.profilesModelList.sortedWith(FirstNameComparator())
            // Clearing then adding replaces the contents of the same profiles list, which is the
            // object passed to the emitted state.
            profiles.clear()
            profiles.addAll(sortedList)

            if (hasLoaded) {
                hideLoading()
            }

            queryChannel.emit(ProfilesState.Success(profiles))
        }
    }
}

private class FirstNameComparator : Comparator<UserProfileModel> {
    override fun compare(o1: UserProfileModel, o2: UserProfileModel): Int {
        return compareValues(o1.firstName, o2.firstName)
    }
}
