package testing;

import android.util.Base64;

import androidx.recyclerview.widget.RecyclerView;

import app.device.EcgResult;
import app.device.HybridPacketsPayload;
import app.session.AppSession;
import app.session.CalbeLioInitInfo;

import backend.Backend;

import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.UserProfileDto;
import com.shltelemedicine.smartheartpro.R;
import com.welremex.calbelio.ui.dorrabex.DorraBexFragment;
import com.welremex.calbelio.ui.models.UserProfileModel;

import device.Frames;

import encoding.PacketEncoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simpleframework.xml.core.Persister;

/**
 * Steps the ECG-history tests share: a signed-in user with a profile, and ECGs kept by the backend stand-in from the
 * upload document the app itself builds for a recording (HybridPacketsPayload written by PacketEncoder, the device's
 * data frames Base64-encoded as the app's EcgAppService does).
 */
public final class EcgSteps {
    public static final String EMAIL = "anna@example.com";
    public static final String PASSWORD = "Secret123!";
    public static final int SAMPLING_RATE = 500;

    private EcgSteps() {
    }

    /** An account with one profile; returns the profile id. */
    public static String accountWithProfile(Backend backend) {
        backend.addAccount(EMAIL, PASSWORD);
        return backend.addProfile(EMAIL, Map.of("firstName", "Dana", "lastName", "Levi", "gender", "Female",
                "beltSize", "M", "birthDate", "1980-05-01 00:00:00", "pacemaker", false));
    }

    /** Logs in through the login screen, as LoginTest does, and waits for home. */
    public static void logIn(AppTest test) {
        test.signIn(EMAIL, PASSWORD);
    }

    /**
     * Logs in and taps "perform ECG" on home; for a profile that has ECGs the recording starts at the symptoms step.
     */
    public static void startRecording(AppTest test) {
        logIn(test);
        test.click(R.id.perform_ecg_container);
        test.waitFor(R.id.symptomsFragment);
    }

    /** Logs in, opens the profile's ECG list from home and the newest ECG's result, and waits until it is shown. */
    public static void openNewestResult(AppTest test) {
        logIn(test);
        test.click(R.id.view_ecg_container);
        test.waitFor(R.id.viewECGsListFragment);
        RecyclerView list = test.view(R.id.ecgs_rv);
        test.waitUntil("the ECG list", () -> list.getChildCount() > 0);
        test.click(list.getChildAt(0));
        test.waitFor(R.id.DorraBexFragment);
        test.waitUntil("the result", () -> ((DorraBexFragment) test.fragment()).getDorraBexViewModel()
                .getLoadedEcg() != null);
    }

    /** Uploads a 6 s recording of the profile at the given heart rate (0 = a flat line, unreadable). */
    public static Backend.Ecg storeEcg(Backend backend, String profileId, int beatsPerMinute, List<String> symptomIds,
                                       String remarks) {
        return backend.upload(EMAIL, uploadXml(profileId, beatsPerMinute, symptomIds, remarks));
    }

    /** The document the app uploads for a recording, built with the app's own payload classes. */
    public static String uploadXml(String profileId, int beatsPerMinute, List<String> symptomIds, String remarks) {
        AppSession session = new AppSession();
        session.calbeLioInfo = deviceInfo();
        session.userProfile = new UserProfileModel(new UserProfileDto(profileId, null, "Dana", "Levi", "Female", "M",
                null, false, null, null, null, null, null, false, null, null));
        session.symptomIds = new ArrayList<>(symptomIds);
        session.searchQuery = remarks;
        return PacketEncoder.encode(new HybridPacketsPayload(session, null, electrodeStatus(), 1,
                recording(beatsPerMinute)));
    }

    /** What the device reports about itself when the app connects (its HBInit document). */
    public static CalbeLioInitInfo deviceInfo() {
        try {
            return new Persister().read(CalbeLioInitInfo.class, "<HBInit><DeviceId>4711</DeviceId>"
                    + "<FirmwareVersion>12</FirmwareVersion><DeviceVersion>3</DeviceVersion>"
                    + "<HWDigitalVersion>1</HWDigitalVersion><HWAnalogVersion>1</HWAnalogVersion>"
                    + "<BatteryLevelTurnOn>30</BatteryLevelTurnOn><BatteryLevelEndOfTx>20</BatteryLevelEndOfTx>"
                    + "<BatteryLevelTurnOff>10</BatteryLevelTurnOff><BatteryPercentage>80</BatteryPercentage>"
                    + "<AttachedBeltSize>2</AttachedBeltSize><SystemStatus>0</SystemStatus>"
                    + "<EcgPacketSize>500</EcgPacketSize><HBMultiUserSizeAndGender>0</HBMultiUserSizeAndGender>"
                    + "</HBInit>");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The device's electrode status frame (all electrodes in contact), Base64 as the app keeps it. */
    public static String electrodeStatus() {
        return Base64.encodeToString(Frames.build(12, 0, 0, 0, Frames.le16(0)), Base64.NO_WRAP);
    }

    /**
     * A 6 s recording of channels 0..2 at the given heart rate (0 = a flat line), as the app collects it from the
     * device: one transmission of data frames, each Base64-encoded as EcgAppService does.
     */
    public static EcgResult recording(int beatsPerMinute) {
        ArrayList<String> frames = new ArrayList<>();
        int samples = 6 * SAMPLING_RATE;
        int perFrame = 250;
        for (int channel = 0; channel < 3; channel++) {
            for (int start = 0; start < samples; start += perFrame) {
                byte[] payload = new byte[perFrame * 2];
                for (int i = 0; i < perFrame; i++) {
                    int v = sample(start + i, beatsPerMinute);
                    payload[2 * i] = (byte) (v >> 8);
                    payload[2 * i + 1] = (byte) v;
                }
                byte[] frame = Frames.build(100 + channel, start / perFrame, 1, (samples - start) / perFrame - 1,
                        payload);
                frames.add(Base64.encodeToString(frame, Base64.DEFAULT));
            }
        }
        ArrayList<EcgResult.EcgPacket> transmissions = new ArrayList<>();
        transmissions.add(new EcgResult.EcgPacket(1, frames));
        return new EcgResult(transmissions);
    }

    /** A beat every 60/bpm s: a 40 ms spike of 1 mV on a flat line. */
    private static int sample(int index, int beatsPerMinute) {
        if (beatsPerMinute == 0) {
            return 0;
        }
        int beat = SAMPLING_RATE * 60 / beatsPerMinute;
        int at = index % beat - SAMPLING_RATE * 3 / 10;
        return at >= 0 && at < 20 ? 1000 - Math.abs(at - 10) * 100 : 0;
    }
}
