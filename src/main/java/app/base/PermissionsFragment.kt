package app.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import androidx.fragment.app.r_2
import app.ui.dialog.ErrorDialogFragment
import callback.AppSettingsCallback
import callback.SinglePermissionCallback
import app.permissions.b_2
import app.permissions.c_2
import app.permissions.d_2
import model.enums.ErrorType
import permission.MultiPermissionCallback
import settings.BluetoothSettingsCallback
import settings.LocationSettingsCallback

open class PermissionsFragment : BaseFragment() {

    companion object {
        /**
         * This shadows BaseFragment.NO_VALUE with the same value 0, and references inside this
         * class resolve to this one.
         */
        const val NO_VALUE = 0
    }

    // region variables
    val multiPermissionLauncher: r_2 =
        R(
            MultiPermissionCallback(this),
            b_2()
        )
    val singlePermissionLauncher: r_2 =
        R(
            SinglePermissionCallback(1, this),
            c_2()
        )

    var bluetoothSettingsLauncher: r_2 =
        R(
            BluetoothSettingsCallback(this),
            d_2()
        )

    var locationSettingsLauncher: r_2 =
        R(
            LocationSettingsCallback(this),
            d_2()
        )

    var appSettingsLauncher: r_2 =
        R(
            AppSettingsCallback(this),
            d_2()
        )

    // endregion

    // region methods
    fun requestPermissions() {
        // From Android 12, Bluetooth scanning and connecting need runtime grants. Keep this list
        // identical to the one in hasAllPermissions().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // ANDROID 12
            bf.a_2.a.a("askPermissions: permissions for Android 12 and higher")
            multiPermissionLauncher.a(
                arrayOf(
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        } else {
            bf.a_2.a.a("askPermissions: permissions for Android 11 and Lower")
            multiPermissionLauncher.a(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
            )
        }
    }

    fun showPermissionDeniedDialog(
        onSettingsClosed: (() -> Unit)?
    ) {
        ErrorDialogFragment.ErrorDialogFactory.newInstance(ErrorType.AppCantAskAgainForPermissions).apply {
            listener = object : ErrorDialogFragment.ErrorDialogListener {
                override fun onPrimaryAction() {
                    val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The package URI opens this app's details page in system settings, where the
                    // user can grant permissions after "don't ask again".
                    intent.data = Uri.fromParts(
                        "package",
                        this@PermissionsFragment.S().packageName,
                        null
                    )
                    this@PermissionsFragment.X(intent)
                    // This runs right after the settings intent is dispatched, not when the user
                    // comes back from settings.
                    onSettingsClosed?.invoke()
                }
                // Choosing the secondary action does not call onSettingsClosed.
                override fun onSecondaryAction() { /* ignore */ }
            }
        }.b0(h(), "")
    }

    fun showPermissionRationale(
        onConfirm: (() -> Unit)?
    ) {
        ErrorDialogFragment.ErrorDialogFactory.newInstance(ErrorType.ExplainToTheUserWhyWeNeedThosePermissions).apply {
            listener = object : ErrorDialogFragment.ErrorDialogListener {
                override fun onPrimaryAction() { onConfirm?.invoke() }
                override fun onSecondaryAction() { /* ignore */ }
            }
        }.b0(h(), "")
    }

    /**
     * This must check exactly the set requested in requestPermissions(). Otherwise it reports
     * false after a full grant, or true while a requested permission is still missing.
     */
    fun hasAllPermissions(): Boolean =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                isPermissionGranted(Manifest.permission.BLUETOOTH_CONNECT) &&
                        isPermissionGranted(Manifest.permission.BLUETOOTH_SCAN) &&
                        isPermissionGranted(Manifest.permission.READ_PHONE_STATE) &&
                        isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
            else ->
                isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) &&
                        isPermissionGranted(Manifest.permission.READ_PHONE_STATE)
        }

    fun isPermissionGranted(permission: String): Boolean =
        j2.a_2.a(T(), permission) == PackageManager.PERMISSION_GRANTED

    fun isGpsEnabled(): Boolean =
        (S().getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)

    // endregion

    // region callback
    open fun onLocationStateChanged(enabled: Boolean) {}

    open fun onPermissionsGranted() { }

    open fun onPermissionsDenied() { }

    open fun onSettingsReturned() { }

    // endregion

}
