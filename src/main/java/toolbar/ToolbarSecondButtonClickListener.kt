package toolbar

import android.view.View
import app.databinding.ToolbarBinding
import com.welremex.calbelio.ui.customviews.toolbar.CustomToolbar
import model.enums.ToolbarIcon

class ToolbarSecondButtonClickListener(
    private val toolbar: CustomToolbar,
    private val binding: ToolbarBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(toolbar) {
            with(binding) {
                // The second icon's tag must also name a ToolbarIcon, or this throws.
                listener.onToolbarIconClicked(ToolbarIcon.valueOf(rightSecondIcon.tag as String))
            }
        }
    }
}
