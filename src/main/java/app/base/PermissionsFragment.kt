/*
 * Requests Bluetooth, location and phone-state permissions, checks whether they are granted, and
 * manages trips to the system settings screens. Five result launchers are registered as fields
 * while the fragment is built, as the Activity Result API requires, and each sends its result to a
 * callback object built with this fragment. requestPermissions and hasAllPermissions choose the
 * same permission set by SDK level. showPermissionDeniedDialog stores a one-shot closure before it
 * opens app settings, and onSettingsReturned runs that closure and then clears it.
 */
package app.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import timber.log.Timber
import app.ui.dialog.ErrorDialogFragment
import callback.AppSettingsCallback
import callback.SinglePermissionCallback
import model.enums.ErrorType
import permission.MultiPermissionCallback
import settings.BluetoothSettingsCallback
import settings.LocationSettingsCallback

open class PermissionsFragment : BaseFragment() {

    companion object {
        const val NO_VALUE = 0
    }

    // region variables
    @JvmField
    val multiPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            MultiPermissionCallback(this)
        )
    /**
     * Single-permission results go to SinglePermissionCallback; nothing in this class launches
     * this one.
     */
    @JvmField
    val singlePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            SinglePermissionCallback(1, this)
        )

    /**
     * The three StartActivityForResult launchers differ only in their callback, so each result
     * goes to whichever launcher started the screen. This class itself launches only
     * appSettingsLauncher.
     */
    @JvmField
    var bluetoothSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            BluetoothSettingsCallback(this)
        )

    @JvmField
    var locationSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            LocationSettingsCallback(this)
        )

    @JvmField
    var appSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            AppSettingsCallback(this)
        )

    /**
     * Holds the closure from the moment app settings is launched until onSettingsReturned. It is
     * null when nothing is pending, and a second denied dialog confirmed before the return
     * replaces the first closure.
     */
    private var pendingSettingsClosed: (() -> Unit)? = null

    // endregion

    // region methods
    fun requestPermissions() {
        // BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime permissions only from API 31. An API 33
        // device is asked for four permissions, while an API 30 device is asked only for location
        // and phone state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // ANDROID 12
            Timber.d("askPermissions: permissions for Android 12 and higher")
            multiPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        } else {
            Timber.d("askPermissions: permissions for Android 11 and Lower")
            multiPermissionLauncher.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
            )
        }
    }

    fun showPermissionDeniedDialog(
        onSettingsClosed: (() -> Unit)?
    ) {
        // The primary action opens this app's details page in system settings; the secondary
        // action does nothing here.
        ErrorDialogFragment.ErrorDialogFactory.newInstance(ErrorType.AppCantAskAgainForPermissions).apply {
            listener = object : ErrorDialogFragment.ErrorDialogListener {
                override fun onPrimaryAction() {
                    val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The package-scheme URI built from this app's package name makes settings
                    // open this app's page, not a general list.
                    intent.data = Uri.fromParts(
                        "package",
                        this@PermissionsFragment.requireActivity().packageName,
                        null
                    )
                    // onSettingsClosed runs when the user comes back from settings.
                    this@PermissionsFragment.pendingSettingsClosed = onSettingsClosed
                    this@PermissionsFragment.appSettingsLauncher.launch(intent)
                }
                override fun onSecondaryAction() { /* ignore */ }
            }
        }.show(childFragmentManager, "")
    }

    fun showPermissionRationale(
        onConfirm: (() -> Unit)?
    ) {
        // onConfirm runs only on the primary action; if it is null, confirming does nothing here.
        ErrorDialogFragment.ErrorDialogFactory.newInstance(ErrorType.ExplainToTheUserWhyWeNeedThosePermissions).apply {
            listener = object : ErrorDialogFragment.ErrorDialogListener {
                override fun onPrimaryAction() { onConfirm?.invoke() }
                override fun onSecondaryAction() { /* ignore */ }
            }
        }.show(childFragmentManager, "")
    }

    /**
     * The lists must match those in requestPermissions. The && chain stops at the first permission
     * not granted, so one missing permission gives false.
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

    /**
     * Checked against the current context each call, so a permission revoked in settings reads
     * false on the next check.
     */
    fun isPermissionGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Only the GPS provider is checked, so with GPS off this returns false even if network
     * location is on.
     */
    fun isGpsEnabled(): Boolean =
        (requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)

    // endregion

    // region callback
    open fun onLocationStateChanged(enabled: Boolean) {}

    /**
     * The hooks are empty by default, so subclasses override only the ones they need.
     */
    open fun onPermissionsGranted() { }

    open fun onPermissionsDenied() { }

    open fun onSettingsReturned() {
        // The field is cleared before the closure runs, so a closure that starts another settings
        // trip can store a new one without losing it. A second call with nothing pending does
        // nothing.
        val callback = pendingSettingsClosed
        pendingSettingsClosed = null
        callback?.invoke()
    }

    // endregion

}
