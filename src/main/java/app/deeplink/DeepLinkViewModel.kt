package app.deeplink

import androidx.lifecycle.ViewModel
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
    private val generalApi: ElectrodeInfoFormatter,
    private val loginApi: LoginFacade,
    private val profileApi: ProfileFacade,
    private val btApi: ReconnectPolicy,
    private val ecgApi: EcgFacade,
) : ViewModel() {

    private val channel = MutableSharedFlow<MainViewState>()
    val events = channel.asSharedFlow()

    private var deeplinkFlow : String = "deeplinkflow"

    suspend fun sendStartEvent() {
        channel.emit(MainViewState.Cancelled)
    }

    suspend fun findEcgById(model: UserProfileModel, ecgId: String): ProfileMinimizedEcgModel? {
        return when (val result = ecgApi.getProfileMinimizedEcgDataList(model)) {
            is Result.Failure -> {
                null
            }
            is Result.Success -> {
                result.dto.profileSyveRenSortedModel.find { it.ecgId == ecgId }
            }
        }
    }

    suspend fun loadProfiles(username: String, forceReload: Boolean): UserProfileModel? {
        return when (val result = profileApi.getUserProfiles(false)) {
            is Result.Failure -> {
                null
            }
            is Result.Success -> {
                val list = result.dto.profilesModelList
                profileApi.findProfile(username, list, forceReload)
            }
        }
    }
}
