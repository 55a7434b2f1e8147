package app.profile

import com.google.android.material.button.MaterialButtonToggleGroup
import com.shltelemedicine.smartheartpro.R
import com.welremex.calbelio.ui.profiles.ProfileFragment
import model.enums.Size2

/**
 * A toggle group of the profile form: the checked button sets the belt size (small to extra large) in the view
 * model; with no button checked it is Size2.None.
 */
class CategoryCheckedListener(private val fragment: ProfileFragment) :
    MaterialButtonToggleGroup.OnButtonCheckedListener {

    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        val viewModel = fragment.getViewModel()
        if (isChecked) {
            viewModel.beltSize.value = when (checkedId) {
                R.id.small_size -> Size2.S
                R.id.medium_size -> Size2.M
                R.id.large_size -> Size2.L
                R.id.extra_large_size -> Size2.XL
                else -> Size2.None
            }
        } else if (group.checkedButtonId == -1) {
            viewModel.beltSize.value = Size2.None
        }
    }
}
