/*
 * Routes one click by kind: 0 hands the payload profile to the view holder's selection callback,
 * and any other kind reports the toolbar's left-icon tag as a ToolbarIcon.
 */
package app.profiles

import android.view.View
import app.databinding.ToolbarBinding
import com.welremex.calbelio.ui.customviews.toolbar.CustomToolbar
import com.welremex.calbelio.ui.models.UserProfileModel
import model.enums.ToolbarIcon

class ClickDispatcher(private val kind: Int, private val owner: Any, private val payload: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The casts assume owner and payload match kind, so a mismatch throws
            // ClassCastException when the view is clicked.
            0 -> (owner as ProfilesAdapter.ProfileViewHolder).profileSelected.invoke(payload as UserProfileModel)
            else -> {
                (owner as CustomToolbar).listener.onToolbarIconClicked(
                    ToolbarIcon.valueOf((payload as ToolbarBinding).leftIcon.tag as String)
                )
            }
        }
    }
}
