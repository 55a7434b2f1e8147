/*
 * Routes deep links and push-notification actions for the main screen and reports the outcome as
 * MainViewState values on a shared flow. Deep links and notification actions are handed to the
 * top-level job functions on viewModelScope, with this view model passed in, so those jobs can use
 * its facades and helpers. The profile and ECG lookups turn any Failure into null, so callers see
 * a missing profile and a failed request the same way.
 */
package app.deeplink

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.DeepLinkDto
import com.welremex.calbelio.ui.models.NotificationDto
import kotlinx.coroutines.launch
import app.facade.EcgFacade
import app.facade.ElectrodeInfoFormatter
import app.facade.LoginFacade
import app.facade.ProfileFacade
import app.facade.ReconnectPolicy
import app.network.Result
import com.welremex.calbelio.ui.models.ProfileMinimizedEcgModel
import com.welremex.calbelio.ui.models.UserProfileModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DeepLinkViewModel(
    val generalApi: ElectrodeInfoFormatter,
    val loginApi: LoginFacade,
    val profileApi: ProfileFacade,
    val btApi: ReconnectPolicy,
    val ecgApi: EcgFacade,
) : ViewModel() {

    /**
     * The default MutableSharedFlow has no replay, so emit suspends until current collectors
     * receive the value, and a value emitted with no collector is lost.
     */
    val channel = MutableSharedFlow<MainViewState>()
    val events = channel.asSharedFlow()

    var deeplinkFlow : String = "deeplinkflow"

    suspend fun sendStartEvent() {
        channel.emit(MainViewState.Cancelled)
    }

    /** A deep link with patient data arrived: decide which dialog to show. */
    fun deepLinkArrived(deepLinkDto: DeepLinkDto) {
        viewModelScope.launch {
            deepLinkPreHandlerJob(this@DeepLinkViewModel, deepLinkDto)
        }
    }

    /** The user chose to open what a push notification is about: its profile's ECG result. */
    fun handlePushNotificationAction(notification: NotificationDto) {
        viewModelScope.launch {
            pushNotificationHandlerJob(this@DeepLinkViewModel, notification)
        }
    }

    /** A push arrived during a recording: the recording screen gets it. */
    fun pushArrivedWhileMeasuring(notification: NotificationDto) {
        // Published straight away on the caller's thread, with no coroutine launched.
        ecgApi.pushHandler.publish(notification)
    }

    suspend fun findEcgById(model: UserProfileModel, ecgId: String): ProfileMinimizedEcgModel? {
        // The whole minimized ECG list of the profile is fetched on every call.
        return when (val result = ecgApi.getProfileMinimizedEcgDataList(model)) {
            is Result.Failure -> {
                null
            }
            is Result.Success -> {
                // The first entry whose ecgId matches wins; if none matches, the result is null.
                result.dto.profileSyveRenSortedModel.find { it.ecgId == ecgId }
            }
        }
    }

    suspend fun loadProfiles(username: String, forceReload: Boolean): UserProfileModel? {
        // getUserProfiles always gets false; forceReload only reaches findProfile.
        return when (val result = profileApi.getUserProfiles(false)) {
            is Result.Failure -> {
                null
            }
            is Result.Success -> {
                val list = result.dto.profilesModelList
                ProfileFacade.findProfile(username, list, forceReload)
            }
        }
    }
}
