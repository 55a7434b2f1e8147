/*
 * Shows the checked tooltip icon for 200 ms, then has the activity dismiss the tooltip.
 */
package app.deeplink

import android.widget.ImageView
import com.welremex.calbelio.ui.MainActivity
import com.shltelemedicine.smartheartpro.R
import kotlinx.coroutines.delay

internal suspend fun tooltipAnimationJob(
    tooltipImage: ImageView, activity: MainActivity
) {
    tooltipImage.setImageResource(R.drawable.ic_tooltip_checked)
    delay(200)
    activity.dismissTooltip()
}
