package app.home.tasks

import android.view.View
import app.network.Result
import com.welremex.calbelio.ui.models.GlobalFunctions
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.MainMessagesDto

suspend fun DeepLinkProfileViewModel.MainMessagesCoroutine() {
    when (val result = loginApi5.restSdkManager.getMainMessagesRequest(GlobalFunctions.INSTANCE.appSupportedLanguage.code)) {
        is Result.Failure -> {
            // The flag is cleared before the default handler runs, on every failure.
            hasError=false
            handleError(result)
        }
        is Result.Success -> {
            val mainMessagesDto = result.dto
            // A null hasNewEcgInfo counts as false, so content stays hidden unless the server
            // sends true.
            if (mainMessagesDto.response.hasNewEcgInfo == true)
                contentVisibility.value = View.VISIBLE
            else
                contentVisibility.value = View.GONE
            val response = mainMessagesDto.response
            val latestAppVersion = mainMessagesDto.response.latestAppVersion
            val latestFirmwareVersion = mainMessagesDto.response.latestFirmwareVersion
            // The update rows show when the server names a newer app or device firmware version.
            val firmwareVersion = generalApi.stateModel.deviceInfo?.firmwareVersion?.toString()
            eventChannel2.emit(
                HomeEvent.ShowMessages(
                    response,
                    isNewerVersion(latestAppVersion, APP_VERSION),
                    firmwareVersion != null && isNewerVersion(latestFirmwareVersion, firmwareVersion)
                )
            )
        }
    }
}

/** The version shown in the drawer and the About screen. */
private const val APP_VERSION = "3.0.0"

/**
 * Compares dotted numeric versions part by part ("3.1" is newer than "3.0.9"); a missing or
 * non-numeric latest version is never newer.
 */
private fun isNewerVersion(latest: String?, current: String): Boolean {
    val latestParts = latest?.trim()?.split('.')?.map { it.toIntOrNull() ?: return false } ?: return false
    val currentParts = current.split('.').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(latestParts.size, currentParts.size)) {
        val l = latestParts.getOrElse(i) { 0 }
        val c = currentParts.getOrElse(i) { 0 }
        if (l != c) return l > c
    }
    return false
}
