package app.gender

import logging.Logger2
import model.enums.Size2

/**
 * "Next" on the place-the-device step: a profile without a belt size, or on its first ECG, goes to
 * the chest size; otherwise straight to the electrode positions.
 */
class SelectGenderCoroutine(private val viewModel: GenderViewModel) {
    suspend operator fun invoke() {
        val profile = viewModel.profileFacade.stateModel.userProfile
        val needsChestSize = profile == null || profile.beltSize == Size2.None ||
                viewModel.profileFacade.isFirstProfileEcg()
        Logger2.debug("SelectGenderCoroutine: belt size - ${profile?.beltSize}, needsChestSize - $needsChestSize")
        if (needsChestSize) {
            viewModel.genderEventChannel.emit(GenderState.NavigateToIdentifyChestSize)
        } else {
            viewModel.genderEventChannel.emit(GenderState.NavigateToPositionElectrode)
        }
    }
}
