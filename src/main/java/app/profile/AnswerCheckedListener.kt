package app.profile

import com.google.android.material.button.MaterialButtonToggleGroup
import com.shltelemedicine.smartheartpro.R
import com.welremex.calbelio.ui.profiles.ProfileFragment
import model.enums.YesNoAnswer

/**
 * A toggle group of the profile form: the checked button sets the pacemaker answer (yes, no) in the view
 * model; with no button checked it is YesNoAnswer.None.
 */
class AnswerCheckedListener(private val fragment: ProfileFragment) :
    MaterialButtonToggleGroup.OnButtonCheckedListener {

    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        val viewModel = fragment.getViewModel()
        if (isChecked) {
            viewModel.pacemaker.value = when (checkedId) {
                R.id.yes_pacemaker -> YesNoAnswer.Yes
                R.id.no_pacemaker -> YesNoAnswer.No
                else -> YesNoAnswer.None
            }
        } else if (group.checkedButtonId == -1) {
            viewModel.pacemaker.value = YesNoAnswer.None
        }
    }
}
