/*
 * Fetches the user profile and routes the home screen. On failure the error is handled. On success
 * loading is hidden, and redirectToDisplayEcg decides between profile editing, the next ECG step
 * and the profile screen.
 */
package app.home.tasks

import androidx.lifecycle.viewModelScope
import logging.Logger2
import app.network.Result
import com.welremex.calbelio.ui.models.UserProfileModel
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse
import kotlinx.coroutines.launch

suspend fun DeepLinkProfileViewModel.UserProfileRedirectCoroutine(redirectToDisplayEcg:Boolean) {
    showLoading()
    when(val result=profileApi.getUserProfile(redirectToDisplayEcg)){
        is Result.Failure<*> -> {
            (result.serverErrorModel as ErrorJsonResponse?)?.error?.errorMessage
                    .let { err ->
                        Logger2.debug("getUserProfiles Fail, ${err}")
                        // hasError is reset before handleError receives the failure.
                        hasError=false
                        handleError(result)
                    }
        }
        is Result.Success<*> -> {
            Logger2.debug("getUserProfiles Success")
            hideLoading()
            (result.dto as UserProfileModel?).let { profile ->
                if (redirectToDisplayEcg )
                    // A profile with no recorded ECG date, or no profile at all, is sent to
                    // profile editing.
                    if (profile?.lastEcgDateTime==null)
                        eventChannel2.emit( HomeEvent.NavigateToEditProfile(profile))
                    else {
                        val isFirstEcg = profileApi.isFirstProfileEcg()
                        // This emit runs in a new coroutine on viewModelScope, so the function can
                        // return before the navigation event is sent.
                        viewModelScope.launch {
                            eventChannel2.emit(
                                HomeEvent.NavigateToScreen(
                                    generalApi.resolveNextStep(isFirstEcg)
                                )
                            )
                        }
                    }
                else
                    if (profile!=null)
                        eventChannel2.emit(HomeEvent.NavigateToProfile(profile))
                    else
                        Logger2.debug("getUserProfile: User Don't Have PROFILE, can't redirect to Display ECG")
            }
        }
    }
}
