/*
 * Handles a tapped push notification. It shows loading, loads the notification's profile and then
 * that profile's ECG entry, and emits ProfileLoaded so the UI collector can build the navigation
 * stack down to the results screen. If either lookup returns null, it sends only the start event
 * and stops.
 */
package app.deeplink

import logging.Logger2
import com.welremex.calbelio.ui.models.NotificationDto

internal suspend fun pushNotificationHandlerJob(
    viewModel: DeepLinkViewModel, notification: NotificationDto
) {
    viewModel.channel.emit(MainViewState.Dismissed)

    val pushProfileId: String = notification.profileId
    val isPro = viewModel.loginApi.getUserRole().isProfessional
    val userProfile = viewModel.loadProfiles(pushProfileId, isPro) ?: run {
        Logger2.debug("handlePushNotificationLogic: userProfile NULL")
        viewModel.sendStartEvent()
        return
    }
    val pushEcgId: String = notification.ecgId
    val singleMiniEcgInfo = viewModel.findEcgById(userProfile, pushEcgId) ?: run {
        Logger2.debug("handlePushNotificationLogic: miniEcgInfo NULL")
        viewModel.sendStartEvent()
        return
    }

    viewModel.sendStartEvent()
    Logger2.log("kimtest - CloseAndBuildPushNotificationStack VM")
    viewModel.channel.emit(MainViewState.ProfileLoaded(singleMiniEcgInfo, userProfile))
}
