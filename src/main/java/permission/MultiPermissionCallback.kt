package permission

import androidx.activity.result.ActivityResultCallback
import app.base.NavigateUpAction
import app.base.PermissionsFragment

/**
 * Result of the runtime permission request of PermissionsFragment.requestPermissions(). All granted
 * calls onPermissionsGranted(). Otherwise a permission the system may still ask for again gets the
 * rationale dialog (confirm asks again); one denied for good gets the dialog that leads to the app's
 * settings page, after which the screen is left. Both denied cases end in onPermissionsDenied().
 */
class MultiPermissionCallback(private val fragment: PermissionsFragment) :
    ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        val denied = result.filterValues { granted -> !granted }.keys
        if (denied.isEmpty()) {
            fragment.onPermissionsGranted()
            return
        }
        val canAskAgain = denied.any { fragment.shouldShowRequestPermissionRationale(it) }
        if (canAskAgain) {
            fragment.showPermissionRationale { fragment.requestPermissions() }
        } else {
            fragment.showPermissionDeniedDialog { NavigateUpAction(fragment).invoke() }
        }
        fragment.onPermissionsDenied()
    }
}
