/*
 * Reacts to the two buttons of the deep-link error dialog. The primary button pops the navigation
 * stack back to the Home destination, waits briefly if anything was popped, and, if the current
 * fragment is then HomeFragment, runs DeepLinkCoroutine in its view model with the profile, deep
 * link and failure given at construction. The secondary button only removes the loading indicator.
 */
package app.deeplink

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.home.tasks.DeepLinkCoroutine
import logging.Logger2
import app.network.Result
import app.ui.dialog.ErrorDialogFragment
import com.welremex.calbelio.ui.MainActivity
import com.welremex.calbelio.ui.home.HomeFragment
import com.welremex.calbelio.ui.models.UserProfileModel
import com.shltelemedicine.smartheartpro.R
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.DeepLinkDto
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeepLinkDialogCallback(
    val activity: MainActivity,
    val userProfile: UserProfileModel?,
    val deepLinkDto: DeepLinkDto?,
    val resultCallback: Result.Failure<*>?
) : ErrorDialogFragment.ErrorDialogListener {
    override fun onPrimaryAction() {
        activity.lifecycleScope.launch {
            // popBackStack with inclusive false keeps homeFragment itself and returns false when
            // nothing was popped, for example when Home is already on top or absent from the
            // stack; in that case the delay is skipped.
            val isPopped =
                (activity.supportFragmentManager.findFragmentById(R.id.mainFragHost) as NavHostFragment).navController.popBackStack(R.id.homeFragment, false)
            // Give the navigation a moment to settle before looking up the Home fragment
            if (isPopped) delay(500)
            val fragment = activity.currentFragment
            if (fragment is HomeFragment) {
                val viewModel = fragment.getViewModel()
                // Launched in the view model's scope, so this work is tied to the view model's
                // lifetime rather than the activity's lifecycle scope.
                viewModel.viewModelScope.launch {
                    viewModel.DeepLinkCoroutine(
                        resultCallback,
                        deepLinkDto,
                        userProfile,
                    )
                }
            } else {
                // Reached when Home is not on top after the pop, so the deep link is dropped.
                Logger2.debug("leftPressed: HomeFragment NOT Found")
            }
        }
    }

    override fun onSecondaryAction() {
        activity.removeLoading()
    }
}
