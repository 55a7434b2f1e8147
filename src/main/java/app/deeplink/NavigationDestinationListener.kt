package app.deeplink

import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.welremex.calbelio.ui.MainActivity
import logging.Logger2
import model.enums.DisplayedFragment

/**
 * Keeps MainActivity's current and previous screen in step with the navigation graph and shows the
 * toolbar of each new screen. The drawer can be opened only on Home, whose drawer actions start
 * from the home destination.
 */
class NavigationDestinationListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {

    private var lastDisplayedFrag: DisplayedFragment? = null

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val displayedFragment = DisplayedFragment.fromDestinationId(destination.id)
        Logger2.info("onDestinationChanged: ${destination.label} - $displayedFragment")
        activity.previousDisplayedFrag = lastDisplayedFrag
        activity.currentDisplayedFrag = displayedFragment
        lastDisplayedFrag = displayedFragment
        activity.updateToolbar(displayedFragment)
        activity.binding.drawerLayout.setDrawerLockMode(
            if (displayedFragment == DisplayedFragment.Home) DrawerLayout.LOCK_MODE_UNLOCKED
            else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )
    }
}
