package app.home.tasks

import android.view.View
import app.base.handleErrorDefault
import app.network.Result
import com.welremex.calbelio.ui.models.GlobalFunctions
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.MainMessagesDto

suspend fun DeepLinkProfileViewModel.MainMessagesCoroutine() {
    when (val result = loginApi5.restSdk.getMainMessagesRequest(GlobalFunctions.appSupportedLanguage.str)) {
        is Result.Failure -> {
            // The flag is cleared before the default handler runs, on every failure.
            hasError=false
            handleErrorDefault(result)
        }
        is Result.Success -> {
            val mainMessagesDto = result.dto
            // A null hasNewEcgInfo counts as false, so content stays hidden unless the server
            // sends true.
            if (mainMessagesDto.response.hasNewEcgInfo == true)
                contentVisibility.h(View.VISIBLE)
            else
                contentVisibility.h(View.GONE)
            val response = mainMessagesDto.response
            val latestAppVersion = mainMessagesDto.response.latestAppVersion
            val latestFirmwareVersion = mainMessagesDto.response.latestFirmwareVersion
            eventChannel.b( HomeEvent.ShowMessages(response))
        }
    }
}
