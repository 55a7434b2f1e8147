package app.deeplink

import app.logging.Logger2
import app.network.Result
import com.welremex.calbelio.ui.models.UserProfileModel
import com.welremex.calbelio.ui.models.UserProfilesModel
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.DeepLinkDto

internal suspend fun deepLinkPreHandlerJob(
    viewModel: MainActivityViewModel, deepLinkDto: DeepLinkDto
) {
    viewModel.channel.send(MainViewState.Dismissed)
    /** Step 2:  Get profile list from server */
    val userProfiles = viewModel.profileApi.getUserProfiles(false)
    // A fetch failure produces a DeepLinkError that carries only the failure, with no profile or
    // deep link.
    if (userProfiles is Result.Failure<*>) {
        Logger2.d(" preHandleDeepLink: getUserProfiles for deepLink is failed" + viewModel.deeplinkFlow)
        sendStartEvent(viewModel)
        viewModel.channel.send(MainViewState.DeepLinkError(null, null, userProfiles))
        return
    }
    val profileList: List<UserProfileModel>
    // A result that is neither Failure nor Success sends no further event.
    if (userProfiles is Result.Success<*>) {
        val userProfileModel = userProfiles.dto as UserProfilesModel
        profileList = userProfileModel.profilesModelList
        /** Step 3: Get Current Login user Pro state */
        val isProUser = viewModel.loginApi.getLoginState().isPro

        /** Step 4: Find Profile from profile list using deepLink profile ID */
        val desiredPatientId = deepLinkDto.patientId
        val userProfile: UserProfileModel? =
            viewModel.profileApi.findProfile(desiredPatientId, profileList, isProUser)

        /** Step 5 : $deepLink Profile can be NULL for PRO user */
        if (isProUser) {
            // Pro users always get the dialog, even when no profile matched the patient ID.
            viewModel.channel.send(
                MainViewState.DeepLinkError(
                    userProfile, deepLinkDto, null
                )
            )
            return
        } else {
            if (userProfile == null) {
                /** $userProfile NULL is not allowed for non-pro user */
                Logger2.d("preHandleDeepLink: NO profile found for Non-Pro user, exit function")
                // A non-pro user with no matching profile gets no dialog, only sendStartEvent.
                sendStartEvent(viewModel)
                return
            } else {
                // If the found profile's ID differs from the link's patient ID, the not-permitted
                // dialog is shown through Retry. If it matches, the deep link dialog is shown with
                // full data.
                if (userProfile.profileId != deepLinkDto.patientId) {
                    sendStartEvent(viewModel)
                    viewModel.channel.send(MainViewState.Retry)
                } else {
                    viewModel.channel.send(
                        MainViewState.DeepLinkError(
                            userProfile, deepLinkDto, null
                        )
                    )
                }
            }
        }
    }
}
