package settings

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.base.PermissionsFragment

/**
 * The user came back from the location settings opened through
 * PermissionsFragment.locationSettingsLauncher: the fragment gets the current GPS state through
 * onLocationStateChanged(), then onSettingsReturned().
 */
class LocationSettingsCallback(private val fragment: PermissionsFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.onLocationStateChanged(fragment.isGpsEnabled())
        fragment.onSettingsReturned()
    }
}
