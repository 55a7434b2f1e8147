/*
 * Handles an incoming deep link. It shows loading, fetches the user's profiles, looks up the
 * profile for the link's patient ID, and emits a view state that the UI collector turns into a
 * dialog. A failed fetch emits DeepLinkError carrying only the failure. A professional user always
 * gets DeepLinkError with the lookup result, even when it is null. A non-pro user gets only the
 * start event when nothing matches, Retry when the found profile's ID differs, and DeepLinkError
 * on an exact match.
 */
package app.deeplink

import app.facade.ProfileFacade
import logging.Logger2
import app.network.Result
import com.welremex.calbelio.ui.models.UserProfileModel
import com.welremex.calbelio.ui.models.UserProfilesModel
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.DeepLinkDto

internal suspend fun deepLinkPreHandlerJob(
    viewModel: DeepLinkViewModel, deepLinkDto: DeepLinkDto
) {
    // Dismissed makes the UI collector show the loading indicator while the profile request runs.
    viewModel.channel.emit(MainViewState.Dismissed)
    /** Step 2:  Get profile list from server */
    val userProfiles = viewModel.profileApi.getUserProfiles(false)
    if (userProfiles is Result.Failure<*>) {
        Logger2.debug(" preHandleDeepLink: getUserProfiles for deepLink is failed" + viewModel.deeplinkFlow)
        viewModel.sendStartEvent()
        viewModel.channel.emit(MainViewState.DeepLinkError(null, null, userProfiles))
        return
    }
    val profileList: List<UserProfileModel>
    // If the result is neither Failure nor Success, the function ends here with only Dismissed
    // emitted.
    if (userProfiles is Result.Success<*>) {
        val userProfileModel = userProfiles.dto as UserProfilesModel
        profileList = userProfileModel.profilesModelList
        /** Step 3: Get Current Login user Pro state */
        val isProUser = viewModel.loginApi.getUserRole().isProfessional

        /** Step 4: Find Profile from profile list using deepLink profile ID */
        val desiredPatientId = deepLinkDto.patientId
        val userProfile: UserProfileModel? =
            ProfileFacade.findProfile(desiredPatientId, profileList, isProUser)

        /** Step 5 : $deepLink Profile can be NULL for PRO user */
        if (isProUser) {
            viewModel.channel.emit(
                MainViewState.DeepLinkError(
                    userProfile, deepLinkDto, null
                )
            )
            return
        } else {
            if (userProfile == null) {
                /** $userProfile NULL is not allowed for non-pro user */
                Logger2.debug("preHandleDeepLink: NO profile found for Non-Pro user, exit function")
                viewModel.sendStartEvent()
                return
            } else {
                // The found profile's ID is compared with the link's again; a different ID leads
                // to Retry, which the UI collector shows as the not-permitted dialog.
                if (userProfile.profileId != deepLinkDto.patientId) {
                    viewModel.sendStartEvent()
                    viewModel.channel.emit(MainViewState.Retry)
                } else {
                    viewModel.channel.emit(
                        MainViewState.DeepLinkError(
                            userProfile, deepLinkDto, null
                        )
                    )
                }
            }
        }
    }
}
