package callback

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.base.PermissionsFragment

/**
 * The user came back from a system screen opened through PermissionsFragment.appSettingsLauncher
 * (the app settings, or the discoverable request): the fragment is told through
 * onSettingsReturned(), whatever the result code.
 */
class AppSettingsCallback(private val fragment: PermissionsFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.onSettingsReturned()
    }
}
