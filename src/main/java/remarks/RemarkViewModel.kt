package remarks

import androidx.lifecycle.viewModelScope
import app.base.BaseFragViewModel
import app.facade.ElectrodeInfoFormatter
import app.facade.ProfileFacade
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The remarks step of a recording: the free text the user adds (kept in the session, where the
 * upload takes it as the recording's remarks), and the choice, on "next" (isToSkipGuidance),
 * between the guidance screens and skipping them.
 */
class RemarkViewModel(
    @JvmField val stateModel: ElectrodeInfoFormatter,
    @JvmField val profileFacade: ProfileFacade,
) : BaseFragViewModel() {

    /** What the remarks screen was opened for. */
    class RemarkState {
        /** The user may skip the guidance even on a profile's first ECG. */
        @JvmField
        var isSkipEnabled = false
    }

    @JvmField
    val remarkState = RemarkState()

    /** The remark, two-way bound to the text field; starts with what the session holds. */
    @JvmField
    val remarkText = MutableStateFlow(stateModel.stateModel.searchQuery ?: "")

    /** A rendezvous channel: each event goes to the one screen collecting it. */
    val eventChannel = Channel<RemarksEvent>()

    @JvmField
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            remarkText.collect { stateModel.stateModel.searchQuery = it }
        }
    }
}
