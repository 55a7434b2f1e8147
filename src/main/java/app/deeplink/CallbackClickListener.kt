package app.deeplink

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.welremex.calbelio.ui.MainActivity
import kotlinx.coroutines.launch

/**
 * Click on a tooltip's "got it" area: records the tooltip as explained (onDismissed), then shows
 * the checked image briefly and dismisses the tooltip (tooltipAnimationJob).
 */
class CallbackClickListener(
    private val onDismissed: () -> Unit,
    private val tooltipImage: ImageView,
    private val activity: MainActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        onDismissed()
        activity.lifecycleScope.launch {
            tooltipAnimationJob(tooltipImage, activity)
        }
    }
}
