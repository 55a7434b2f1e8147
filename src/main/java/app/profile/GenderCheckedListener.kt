package app.profile

import com.google.android.material.button.MaterialButtonToggleGroup
import com.shltelemedicine.smartheartpro.R
import com.welremex.calbelio.ui.profiles.ProfileFragment
import model.enums.Gender

/**
 * A toggle group of the profile form: the checked button sets the gender (male, female) in the view
 * model; with no button checked it is Gender.None.
 */
class GenderCheckedListener(private val fragment: ProfileFragment) :
    MaterialButtonToggleGroup.OnButtonCheckedListener {

    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        val viewModel = fragment.getViewModel()
        if (isChecked) {
            viewModel.gender.value = when (checkedId) {
                R.id.male_id -> Gender.Male
                R.id.female_id -> Gender.Female
                else -> Gender.None
            }
        } else if (group.checkedButtonId == -1) {
            viewModel.gender.value = Gender.None
        }
    }
}
