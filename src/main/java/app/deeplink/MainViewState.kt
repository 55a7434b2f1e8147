package app.deeplink

import app.network.Result
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.DeepLinkDto
import com.welremex.calbelio.ui.models.ProfileMinimizedEcgModel
import com.welremex.calbelio.ui.models.UserProfileModel

/**
 * Events of DeepLinkViewModel for MainActivity (collected by uiEventsCollectorJob).
 */
sealed class MainViewState {
    /** Work on a push or deep link started: show loading. */
    object Dismissed : MainViewState()

    /** That work ended: remove loading. */
    object Cancelled : MainViewState()

    /** A deep link for a profile this (non-pro) user may not open: the not-permitted dialog. */
    object Retry : MainViewState()

    /** A push's ECG was found: build the back stack down to its result. */
    data class ProfileLoaded(
        val miniEcgInfo: ProfileMinimizedEcgModel,
        val userProfile: UserProfileModel
    ) : MainViewState()

    /**
     * A deep link to confirm in its dialog; after a failed profile fetch only the failure is set.
     */
    data class DeepLinkError(
        val userProfile: UserProfileModel?,
        val deepLink: DeepLinkDto?,
        val errorCallback: Result.Failure<*>?
    ) : MainViewState()
}
