/*
 * Collects the main view model's events for as long as the calling coroutine runs and turns each
 * event into UI work on the activity. Dismissed shows loading and Cancelled hides it.
 * ProfileLoaded rebuilds the back stack from Home down to an ECG result. Retry shows an
 * informational not-permitted dialog, and DeepLinkError shows the deep-link dialog wired to
 * DeepLinkDialogCallback. Because collectLatest is used, a newer event cancels the handling of the
 * previous one if that handling is still suspended.
 */
package app.deeplink

import android.os.Bundle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.syveren.ActionSyveRenToResults
import app.home.tasks.HomeToViewECGsListAction
import logging.Logger2
import app.ui.dialog.ErrorDialogFragment
import app.ui.profiles.ProfilesListToViewEcgsAction
import com.welremex.calbelio.ui.MainActivity
import com.shltelemedicine.smartheartpro.R
import kotlinx.coroutines.flow.collectLatest
import model.enums.DisplayedFragment
import model.enums.ErrorType

internal suspend fun uiEventsCollectorJob(activity: MainActivity) {
    activity.mainViewModel.events.collectLatest { event ->
        if (event == MainViewState.Dismissed) {
            activity.displayLoading()
            return@collectLatest
        } else if (event == MainViewState.Cancelled) {
            activity.removeLoading()
            return@collectLatest
        } else if (event is MainViewState.ProfileLoaded) {
            with(activity) {
                val userProfile = event.userProfile
                val singleMiniEcgInfo = event.miniEcgInfo
                val navHostFragment = supportFragmentManager.findFragmentById(R.id.mainFragHost)
                // Without the host fragment nothing is navigated and the event is dropped
                // silently.
                if (navHostFragment != null) {
                    val navController = (navHostFragment as NavHostFragment).navController
                    // The push notification stack is built on top of the Home fragment
                    if (currentDisplayedFrag != DisplayedFragment.Home &&
                        !navController.popBackStack(R.id.homeFragment, false)
                    ) {
                        // The pop is attempted only when Home is not already displayed; a false
                        // result means Home is not on the stack, so no push stack is built.
                        Logger2.debug("closeAndBuildPushNotificationStack: Failed to popBack to Home, Not Build Push Stack")
                    } else {
                        val toEcgsList: NavDirections
                        // Professional users reach the ECG list through the profiles list, so that
                        // destination is pushed first with isItPerformEcgFlow false. The resulting
                        // stack is Home, profiles list, ECG list, results for a pro user, and
                        // Home, ECG list, results otherwise.
                        if (mainViewModel.loginApi.getUserRole().isProfessional) {
                            val bundle = Bundle()
                            bundle.putBoolean("isItPerformEcgFlow", false)
                            navController.navigate(R.id.toProfilesListFragment, bundle, null)
                            toEcgsList = ProfilesListToViewEcgsAction(userProfile)
                        } else {
                            toEcgsList = HomeToViewECGsListAction(userProfile)
                        }
                        navController.navigate(toEcgsList)
                        // Pushed last so that Back from the results screen returns to the ECG
                        // list.
                        navController.navigate(ActionSyveRenToResults(singleMiniEcgInfo, userProfile))
                    }
                }
                return@collectLatest
            }
        } else if (event == MainViewState.Retry) {
            val dialog = ErrorDialogFragment.ErrorDialogFactory.newInstance(
                ErrorType.DeepLinkNotPermitted,
            )

            // The dialog only informs; both buttons just close it.
            dialog.listener = object : ErrorDialogFragment.ErrorDialogListener {
                override fun onPrimaryAction() {}
                override fun onSecondaryAction() {}
            }

            dialog.show(
                activity.supportFragmentManager, ""
            )
        } else if (event is MainViewState.DeepLinkError) {
            with(activity) {
                val userProfile = event.userProfile
                val deepLinkDto = event.deepLink
                val resultCallback = event.errorCallback

                val dialog = ErrorDialogFragment.ErrorDialogFactory.newInstance(
                    ErrorType.DeepLink
                )

                // The listener keeps the event's profile, deep link and failure so that the
                // primary button can run the deep-link handling again from Home.
                dialog.listener = DeepLinkDialogCallback(
                    activity,
                    userProfile,
                    deepLinkDto,
                    resultCallback
                )

                dialog.show(
                    activity.supportFragmentManager, ""
                )
            }
        }
    }
}
