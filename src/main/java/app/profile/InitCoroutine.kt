package app.profile

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import model.enums.Gender
import model.enums.Size2

/**
 * Errors are only cleared here, never set; choosing a real value clears them.
 */
internal suspend fun ProfileViewModel.initViewModel() = coroutineScope {
    // Each state flow collection never ends, so the two run side by side.
    launch {
        gender.collectLatest {
            if (it != Gender.None) genderError.value = false
        }
    }

    launch {
        beltSize.collectLatest {
            if (it != Size2.None) beltSizeError.value = false
        }
    }
}
