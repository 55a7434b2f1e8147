package toolbar

import android.view.View
import app.databinding.ToolbarBinding
import com.welremex.calbelio.ui.customviews.toolbar.CustomToolbar
import model.enums.ToolbarAction

class ToolbarSecondButtonClickListener(
    private val toolbar: CustomToolbar,
    private val binding: ToolbarBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(toolbar) {
            with(binding) {
                // The second icon's tag must also name a ToolbarAction, or this throws.
                listener.onAction(ToolbarAction.valueOf(rightSecondIcon.tag as String))
            }
        }
    }
}
