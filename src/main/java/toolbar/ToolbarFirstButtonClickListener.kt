package toolbar

import android.view.View
import app.databinding.ToolbarBinding
import com.welremex.calbelio.ui.customviews.toolbar.CustomToolbar
import model.enums.ToolbarIcon

class ToolbarFirstButtonClickListener(
    private val toolbar: CustomToolbar,
    private val binding: ToolbarBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(toolbar) {
            with(binding) {
                // The tag must name a ToolbarIcon; any other string or a null tag throws.
                listener.onToolbarIconClicked(ToolbarIcon.valueOf(rightFirstIcon.tag as String))
            }
        }
    }
}
