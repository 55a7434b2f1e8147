/*
 * Asks the fragment's view model to reload the user profile.
 */
package app.home.tasks

import com.welremex.calbelio.ui.home.HomeFragment

suspend fun HomeFragment.SecurityLoginCoroutine() {
    getViewModel().reloadProfile()
}
