package app.profile

import kotlinx.coroutines.flow.collectLatest
import model.enums.Gender
import model.enums.Size

/**
 * Errors are only cleared here, never set; choosing a real value clears them.
 */
internal suspend fun ProfileViewModel.initViewModel() {
    gender.collectLatest {
        if (it != Gender.None) genderError.value = false
    }

    beltSize.collectLatest {
        if (it != Size.None) beltSizeError.value = false
    }
}
