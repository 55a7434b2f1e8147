package app.profile

import androidx.lifecycle.viewModelScope
import app.ui.dialog.ErrorDialogFragment
import com.welremex.calbelio.ui.profiles.ProfileFragment
import kotlinx.coroutines.launch

/**
 * The "move the profile to the archive?" dialog of the profile screen: confirming archives the
 * profile; cancelling keeps it.
 */
class ArchiveDialogListener(private val fragment: ProfileFragment) : ErrorDialogFragment.ErrorDialogListener {

    override fun onPrimaryAction() {
        val viewModel = fragment.getViewModel()
        viewModel.viewModelScope.launch {
            ArchiveProfileUpdateCoroutine(viewModel, true).invoke()
        }
    }

    override fun onSecondaryAction() {
    }
}
