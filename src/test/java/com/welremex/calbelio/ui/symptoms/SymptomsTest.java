/*
 * Robolectric tests of the symptoms step of a recording. openSymptoms creates a profile that
 * already has an ECG, logs in and taps perform ECG, which lands on the symptoms step. tick scrolls
 * the symptom list to find a row by its label and taps its check box. One test goes on through
 * remarks and then calls upload, which sends a recording through the app's EcgFacade and returns
 * the newest ECG the backend kept, so the chosen symptom ids and the remark can be checked. The
 * other test follows the continue button and the session's symptom ids as the yes/no answer
 * changes.
 */
package com.welremex.calbelio.ui.symptoms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.device.HybridPacketsPayload;
import app.facade.EcgFacade;
import app.network.Result;
import app.session.AppSession;

import backend.Backend;

import com.shltelemedicine.smartheartpro.R;

import java.util.List;
import java.util.concurrent.FutureTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowLooper;

import testing.AppTest;
import testing.EcgSteps;

public class SymptomsTest extends AppTest {

    /**
     * Set by openSymptoms and read by upload, which sends the recording for this profile and reads
     * back its ECGs.
     */
    private String profileId;

    private void openSymptoms() {
        profileId = EcgSteps.accountWithProfile(backend);
        // The stored ECG gives the profile an earlier recording, so perform ECG in startRecording
        // starts at the symptoms step.
        EcgSteps.storeEcg(backend, profileId, 70, List.of(), "");
        EcgSteps.startRecording(this);
    }

    private void tick(String symptom) {
        RecyclerView list = view(R.id.symptom_rv);
        waitUntil("the symptom list", () -> list.getChildCount() > 0);
        // Rows are bound only near the visible area, so each position is scrolled to and the
        // looper idled before its view holder is read; an unbound position would give
        // findViewHolderForAdapterPosition a null result.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            ShadowLooper.idleMainLooper();
            CheckBox box = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkBox);
            if (box.getText().toString().equals(symptom)) {
                click(box);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reaching the end without a matching label fails the test and names the label.
        throw new AssertionError("no row " + symptom);
    }

    /** The recording's upload as PerformingEcgViewModel sends it once the device has recorded. */
    private Backend.Ecg upload() throws Exception {
        // The payload is built from the facade's session, so whatever the symptom and remark steps
        // left there goes into the upload; device info and electrode status are filled in because
        // no device was connected.
        EcgFacade ecgApi = KoinJavaComponent.get(EcgFacade.class);
        AppSession session = ecgApi.getStateModel();
        session.calbeLioInfo = EcgSteps.deviceInfo();
        session.electrodeStatus = EcgSteps.electrodeStatus();
        HybridPacketsPayload payload = new HybridPacketsPayload(session, null, session.electrodeStatus, 0,
                EcgSteps.recording(70));
        // runBlocking blocks the thread that calls it, so the call runs on a new thread while
        // waitUntil keeps idling the main looper on the test thread.
        FutureTask<Object> sent = new FutureTask<>(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> ecgApi.getApi().updateProfile(profileId, payload, c)));
        new Thread(sent).start();
        waitUntil("the upload", sent::isDone);
        // get() rethrows any exception from the call, and the result must be a Result.Success.
        assertEquals(Result.Success.class, sent.get().getClass());
        List<Backend.Ecg> ecgs = backend.ecgs(profileId);
        // Takes the last of the profile's ECGs, the upload just sent, since openSymptoms stored
        // one before it.
        return ecgs.get(ecgs.size() - 1);
    }

    @Test
    public void chosenSymptomsAndARemarkReachTheServerWithTheEcg() throws Exception {
        openSymptoms();
        click(R.id.yes_symptoms);
        tick("Palpitations");
        tick("Shortness of breath");
        assertTrue(view(R.id.continue_btn).isEnabled());
        click(R.id.continue_btn);
        waitFor(R.id.remarksFragment);
        click(R.id.small_edit_container);
        type(R.id.remark_et, "after climbing stairs");
        click(R.id.continue_btn);
        waitUntil("the next step", () -> destination() != R.id.remarksFragment);
        Backend.Ecg ecg = upload();
        // Palpitations and shortness of breath must arrive as the ids "1" and "3".
        assertEquals(List.of("1", "3"), ecg.symptomIds);
        assertEquals("after climbing stairs", ecg.remarks);
    }

    @Test
    public void theAnswerDecidesWhichSymptomsAreKeptAndWhenTheStepCanBeLeft() {
        openSymptoms();
        View next = view(R.id.continue_btn);
        AppSession session = KoinJavaComponent.get(AppSession.class);
        // Continue stays disabled until an answer is given, and after yes it stays disabled until
        // at least one symptom is ticked.
        assertFalse(next.isEnabled());
        click(R.id.yes_symptoms);
        assertFalse(next.isEnabled());
        tick("Fatigue");
        assertTrue(next.isEnabled());
        assertEquals(List.of("6"), session.symptomIds);
        // Answering no clears the ticked symptoms from the session and still enables continue.
        click(R.id.no_symptoms);
        assertTrue(next.isEnabled());
        assertEquals(List.of(), session.symptomIds);
    }
}
