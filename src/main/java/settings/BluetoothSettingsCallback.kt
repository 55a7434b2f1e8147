package settings

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.base.PermissionsFragment

/**
 * The user came back from the Bluetooth settings opened through
 * PermissionsFragment.bluetoothSettingsLauncher: the fragment is told through onSettingsReturned().
 */
class BluetoothSettingsCallback(private val fragment: PermissionsFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.onSettingsReturned()
    }
}
