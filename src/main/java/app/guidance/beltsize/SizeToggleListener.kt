package app.guidance.beltsize

import com.google.android.material.button.MaterialButtonToggleGroup
import com.shltelemedicine.smartheartpro.R
import com.welremex.calbelio.ui.guidance.beltSize.IdentifyChestSizeFragment
import model.enums.Size2

/**
 * The chest-size toggle group of IdentifyChestSizeFragment: the checked button is the belt size
 * (small, medium, large, extra large); with none checked the step cannot continue.
 */
class SizeToggleListener(private val fragment: IdentifyChestSizeFragment) :
    MaterialButtonToggleGroup.OnButtonCheckedListener {

    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        val viewModel = fragment.getViewModel()
        if (isChecked) {
            viewModel.onSizeSelected(
                when (checkedId) {
                    R.id.small_size -> Size2.S
                    R.id.medium_size -> Size2.M
                    R.id.large_size -> Size2.L
                    R.id.extra_large_size -> Size2.XL
                    else -> null
                }
            )
        } else if (group.checkedButtonId == -1) {
            viewModel.onSizeSelected(null)
        }
    }
}
