package app.splash

import app.base.BaseFragViewModel
import app.facade.ElectrodeInfoFormatter
import app.facade.LoginFacade
import logging.Logger2 as Logger
import app.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import com.welremex.calbelio.ui.models.HelperManager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SplashViewModel(
    loginApi: LoginFacade,
    private val generalApi: ElectrodeInfoFormatter,
) : BaseFragViewModel() {

    override fun getCustomScreenIndication(): String = "A"

    /**
     * The channel has no buffer, so send() suspends until a collector takes the state;
     * receiveAsFlow hands each state to one collector only, once.
     */
    private val effects = Channel<SplashState>()
    val state = effects.receiveAsFlow()

    private suspend fun autoLogin() {
        val authTokenPrefs = loginApi.restSdkManager.getSessionToken()

        // Logs only whether a token exists, never its value.
        Logger.info("----------------------- Auth Token: ${if (authTokenPrefs.isNullOrBlank()) "none" else "present"} -----------------------")

        // Setup is checked before the token, so a device without setup goes to IxveLiaState
        // even when a token is stored.
        when {
            generalApi.isSetupDone().not() -> {
                /**
                 * CalbeLio setup is not done,
                 * send user to the CalbeLio connection screen
                 */
                effects.send(SplashState.IxveLiaState)
                return
            }

            authTokenPrefs.isNullOrBlank() -> {
                /**
                 * User has no auth token,
                 * send user to the Login screen
                 */
                effects.send(SplashState.LoginState)
                return
            }
        }

        /**
         * User has a CalbeLio and an auth token,
         * now we need to check if we can do a silent login
         */
        val postRefreshLogin = loginApi.postRefreshLoginRequest()

        // Any refresh failure falls back to LoginState; stored user data is left in place.
        val splashState: SplashState = when (postRefreshLogin) {
            is Result.Success -> {
                // User is successfully logged in
                SplashState.HomeState
            }
            is Result.Failure -> {
                Logger.error(
                    "postRefreshLoginRequest failed in splash screen," +
                            " aborting silent login and sending user to login screen" +
                            " (Logout Not Performed means user data not cleared)"
                )

                SplashState.LoginState
            }
        }

        effects.send(splashState)
    }

    fun getInfoLinks() {
        // Each call starts a new coroutine, and each success runs autoLogin, so repeated calls can
        // send more than one state.
        viewModelScope.launch(Dispatchers.IO) {
            val infoLinksFromSp = loginApi.appSP.getStaticLinks()
            // Refetch when nothing is cached or when the helper's check of lastUpdateTime against
            // 1440 minutes passes; otherwise reuse the stored links.
            val infoLinksX = if (
                infoLinksFromSp == null
                || HelperManager.INSTANCE.isEqualOrGreaterTimeInMinutes(
                    infoLinksFromSp.lastUpdateTime,
                    // One day in minutes
                    1440
                )
            ) {
                Logger.info("getInfoLinks: from SERVER")
                val getInfoLinks = loginApi.getLinks()
                getInfoLinks
            } else {
                Logger.info("getInfoLinks: from SP")
                // Only the cached path assigns loginApi.stateModel.infoLinksList in this method.
                loginApi.stateModel.infoLinksList = infoLinksFromSp
                Result.Success(infoLinksFromSp)
            }
            when (infoLinksX) {
                is Result.Success -> {
                    Logger.info("getInfoLinks request is Success")
                    // autoLogin runs only after info links succeed; on failure no SplashState is
                    // sent, so a collector of state keeps waiting.
                    autoLogin()
                }
                is Result.Failure -> handleError(infoLinksX)
            }
        }
    }
}
