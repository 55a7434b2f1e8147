package app.deeplink

import app.logging.Logger2
import com.welremex.calbelio.ui.models.NotificationDto

internal suspend fun pushNotificationHandlerJob(
    viewModel: MainActivityViewModel, notification: NotificationDto
) {
    // Dismissed shows loading before the profile and ECG lookups.
    viewModel.channel.send(MainViewState.Dismissed)

    val pushProfileId: String = notification.profileId
    val isPro = viewModel.loginApi.getLoginState().isPro
    // If the profile or the ECG is missing, the flow ends after sendStartEvent and ProfileLoaded
    // is never sent.
    val userProfile = viewModel.loadProfiles(pushProfileId, isPro) ?: run {
        Logger2.d("handlePushNotificationLogic: userProfile NULL")
        sendStartEvent(viewModel)
        return
    }
    val pushEcgId: String = notification.ecgId
    val singleMiniEcgInfo = viewModel.findEcgById(userProfile, pushEcgId) ?: run {
        Logger2.d("handlePushNotificationLogic: miniEcgInfo NULL")
        sendStartEvent(viewModel)
        return
    }

    // sendStartEvent runs on every path, and here it comes before ProfileLoaded.
    sendStartEvent(viewModel)
    Logger2.log("kimtest - CloseAndBuildPushNotificationStack VM")
    viewModel.channel.send(MainViewState.ProfileLoaded(singleMiniEcgInfo, userProfile))
}
