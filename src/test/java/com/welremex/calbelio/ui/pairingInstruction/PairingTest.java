/*
 * Drives the pairing-instruction screen through Robolectric shadows. A click on the pair button
 * asks for permissions, and the test grants or denies them by calling onRequestPermissionsResult
 * itself. The discoverable request is answered through the shadow activity's result queue. Bond
 * changes come either from the test device's pair call or from hand-made ACTION_BOND_STATE_CHANGED
 * broadcasts. Each test first reaches the screen, from the first start or from settings, then
 * checks where navigation goes once a bond arrives or fails, or a permission is refused.
 */
package com.welremex.calbelio.ui.pairingInstruction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import com.shltelemedicine.smartheartpro.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import pairing.PairingViewModel;

import testing.DeviceTest;

public class PairingTest extends DeviceTest {

    /**
     * Reads the view model off the fragment currently shown, so it is only valid while the
     * pairing-instruction screen is the current fragment.
     */
    private PairingViewModel viewModel() {
        return ((PairingInstructionFragment) fragment()).getViewModel();
    }

    /** The user grants what the screen asks for and accepts the discoverable request. */
    private void makeDiscoverable() {
        ShadowActivity shadow = shadowOf(activity);
        // The first click only triggers the permission request; nothing answers it in the test, so
        // the result is fed back by hand below.
        click(R.id.pair_btn);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, which is PackageManager.PERMISSION_GRANTED, so every
        // requested permission reads as granted.
        int[] granted = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        // GPS is enabled before the second click, so that pass sees location switched on.
        shadowOf((LocationManager) activity.getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Drops the activity the first pass started for a result, so the next call returns the one
        // the second click starts.
        shadow.getNextStartedActivityForResult();
        click(R.id.pair_btn);
        ShadowActivity.IntentForResult discoverable = shadow.getNextStartedActivityForResult();
        // The second click must ask for discoverability lasting 240 seconds.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE, discoverable.intent.getAction());
        assertEquals(240, discoverable.intent.getIntExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 0));
        // For this request Android reports acceptance with the duration as the result code, so 240
        // means the user said yes; idling the looper delivers it.
        shadow.receiveResult(discoverable.intent, 240, null);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Sends a bond-state broadcast for the test device, as the system would, and idles the main
     * looper so receivers run before the next step.
     */
    private void bondState(int state) {
        Intent intent = new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device.bluetoothDevice());
        intent.putExtra(BluetoothDevice.EXTRA_BOND_STATE, state);
        activity.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Creates the device, launches the app, passes the ixveLiaFragment screen with start_using_btn
     * and stops on the pairing screen.
     */
    private void toPairingOnTheFirstStart() {
        device();
        launch();
        waitFor(R.id.ixveLiaFragment);
        click(R.id.start_using_btn);
        waitFor(R.id.pairingInstructionFragment);
    }

    @Test
    public void onTheFirstStartThePhoneIsMadeDiscoverableAndTheBondedDeviceLeadsToLogin() {
        toPairingOnTheFirstStart();
        makeDiscoverable();
        // On the first start a bonded device leads to login, whose arguments must carry
        // loginReason 1.
        device.pair(activity);
        waitFor(R.id.loginFragment);
        assertEquals(1, navHost().getNavController().getCurrentBackStackEntry().getArguments().getInt("loginReason"));
    }

    @Test
    public void fromTheSettingsAFailedBondStaysAndTheBondedDeviceLeadsBackToTheSettings() {
        device();
        signIn();
        openFromDrawer(R.id.settings_side_nav_item);
        waitFor(R.id.settingsFragment);
        // Here the password row of settings is what opens the pairing screen.
        click(R.id.settings_password_row);
        waitFor(R.id.pairingInstructionFragment);
        makeDiscoverable();
        // BONDING then NONE is a bond attempt that failed; the screen must stay current and show
        // its dialog instead of navigating.
        bondState(BluetoothDevice.BOND_BONDING);
        bondState(BluetoothDevice.BOND_NONE);
        assertEquals(R.id.pairingInstructionFragment, destination());
        assertTrue(viewModel().isDialogVisible.getValue());
        // A real pairing afterwards still leads back to settings, since the screen was opened from
        // there.
        device.pair(activity);
        waitFor(R.id.settingsFragment);
    }

    @Test
    public void aPermissionDeniedForGoodLeavesTheScreenWhenTheUserComesBackFromTheAppSettings() {
        toPairingOnTheFirstStart();
        ShadowActivity shadow = shadowOf(activity);
        click(R.id.pair_btn);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Every permission is reported denied; idling lets the screen react by showing its dialog.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        ShadowLooper.idleMainLooper();
        // OK on that dialog opens the app's details settings for a result, while the pairing
        // screen stays current.
        click(dialog().requireView().findViewById(R.id.ok_btn));
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(R.id.pairingInstructionFragment, destination());
        // Returning with RESULT_CANCELED, as when the user just comes back, must land on
        // ixveLiaFragment.
        shadow.receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        waitFor(R.id.ixveLiaFragment);
    }
}
