package testing;

import android.bluetooth.BluetoothAdapter;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.session.AppSession;
import app.storage.AppPreferences;

import backend.Backend;

import com.shltelemedicine.smartheartpro.R;
import com.welremex.calbelio.ui.electrodes.ElectrodesFragment;

import device.EcgDevice;
import device.ShadowRfcommAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.koin.java.KoinJavaComponent;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowLooper;

/**
 * A signed-in user with a profile, and the ECG device stand-in near the phone (its RFCOMM client finds the
 * app's server socket through ShadowRfcommAdapter).
 */
@Config(shadows = ShadowRfcommAdapter.class)
public abstract class DeviceTest extends AppTest {
    protected static final String EMAIL = "dan@example.com";
    protected Backend.Account account;
    protected String profileId;
    protected EcgDevice device;

    /** An account (symptoms skipped) with one profile, a man with belt size M. */
    @Before
    public void addAccount() {
        account = backend.addAccount(EMAIL, "Secret123!");
        account.skipSymptoms = true;
        profileId = backend.addProfile(EMAIL, Map.of("firstName", "Dan", "lastName", "Levi", "gender", "Male",
                "beltSize", "M", "birthDate", "1970-01-01"));
    }

    /** The user of the account logs in through the login screen (as LoginTest does) and reaches home. */
    protected void signIn() {
        signIn(EMAIL, "Secret123!");
    }

    /**
     * Signs in and starts an ECG the short way the code allows: the profile has an earlier ECG, the account may skip
     * the guidance and the user chose the short guidance, so perform ECG opens "get ready".
     */
    protected void toGetReady() {
        account.allowSkipGuidanceScreen = true;
        signIn();
        backend.upload(EMAIL, EcgSteps.uploadXml(profileId, 72, List.of(), ""));
        AppSession session = KoinJavaComponent.get(AppSession.class);
        AppPreferences preferences = KoinJavaComponent.get(AppPreferences.class);
        preferences.setGuidanceTypeEnabled(session.getUserId(), true);
        click(R.id.perform_ecg_container);
        waitFor(R.id.getReadyFragment);
    }

    /** From "get ready", continue goes straight on to the electrodes check. */
    protected void toElectrodes() {
        toGetReady();
        click(R.id.continue_btn);
        waitFor(R.id.electrodeFragment);
    }

    /** The device connects to the electrodes check, which then reads its electrode status. */
    protected void connectDevice() {
        device.connect();
        await("the electrode status", 10_000, () -> ((ElectrodesFragment) fragment()).getElectrodeViewModel()
                .getContactOk().getValue() != null);
    }

    /** The device stand-in, on, with the phone's adapter enabled. */
    protected EcgDevice device() {
        ((ShadowBluetoothAdapter) Shadow.extract(BluetoothAdapter.getDefaultAdapter())).setEnabled(true);
        device = EcgDevice.create("00:11:22:33:44:55", "CalbeLio 1");
        return device;
    }

    /**
     * Like waitUntil, but the main looper's clock moves on with the real time meanwhile (up to timeoutMillis), so
     * that the app's delays and timeouts on the main thread elapse while the device works in real time.
     */
    protected void await(String what, long timeoutMillis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + " (screen: "
                        + activity.getResources().getResourceEntryName(destination()) + ")");
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The dialog the screen shows now (the newest DialogFragment of the nav host or the screen), or null. */
    protected DialogFragment dialog() {
        List<Fragment> all = new ArrayList<>(navHost().getChildFragmentManager().getFragments());
        all.addAll(fragment().getChildFragmentManager().getFragments());
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i) instanceof DialogFragment d && d.getDialog() != null && d.getDialog().isShowing()) {
                return d;
            }
        }
        return null;
    }

    @After
    public void closeDevice() {
        if (device != null) {
            device.close();
        }
    }
}
