package callback

import androidx.activity.result.ActivityResultCallback
import app.base.PermissionsFragment

/**
 * Result of a single runtime permission request of PermissionsFragment. The kind tells which request
 * the result belongs to (1 = the fragment's single-permission launcher); a grant calls
 * onPermissionsGranted(), a refusal onPermissionsDenied().
 */
class SinglePermissionCallback(private val kind: Int, private val fragment: PermissionsFragment) :
    ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        if (result) {
            fragment.onPermissionsGranted()
        } else {
            fragment.onPermissionsDenied()
        }
    }
}
