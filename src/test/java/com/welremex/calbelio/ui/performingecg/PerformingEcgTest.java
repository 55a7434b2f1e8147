/*
 * Runs a recording on the test device to its result and checks what the app sends and shows along
 * the way. A progress sample from EcgFacade is taken on every poll of the waits, so the test can
 * check that progress moved through many values. The second test makes the ECG upload fail, counts
 * the attempts, then lets the retry dialog's OK complete the upload.
 */
package com.welremex.calbelio.ui.performingecg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.facade.EcgFacade;

import backend.Backend;

import com.shltelemedicine.smartheartpro.R;
import com.welremex.calbelio.ui.models.ProfileMinimizedEcgModel;

import device.EcgDevice;

import java.util.ArrayList;
import java.util.List;

import model.enums.EcgScreenStep;
import model.enums.ErrorType;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

import performing.ecg.PerformingEcgViewModel;

import testing.DeviceTest;

public class PerformingEcgTest extends DeviceTest {

    private PerformingEcgViewModel viewModel() {
        return ((PerformingECGFragment) fragment()).getPerformingViewModel();
    }

    /** From the electrodes check (no preview) to the recording screen. */
    private void startRecording() {
        account.previewEnabled = false;
        toElectrodes();
        connectDevice();
        click(R.id.start_btn);
        waitFor(R.id.performingECGFragment);
    }

    /**
     * The first ECG stored for the profile by this device, or null while none has arrived, which
     * lets it serve as a wait condition.
     */
    private Backend.Ecg uploaded() {
        return backend.ecgs(profileId).stream().filter(e -> e.deviceId == device.deviceId()).findFirst().orElse(null);
    }

    @Test
    public void theRecordingIsUploadedTheCommandsRunAndTheFallbackTimerLeadsToTheResult() {
        // A 20 ms delay between data frames gives the waits below time to sample progress
        // mid-recording.
        device().setDataFrameDelayMillis(20);
        backend.queueCommand(device.deviceId(), 105);
        startRecording();
        EcgFacade ecg = KoinJavaComponent.get(EcgFacade.class);
        List<Float> progress = new ArrayList<>();
        // ArrayList.add always returns true, so the condition depends only on the frame count; the
        // add records one progress value per poll.
        await("half of the frames", 20_000, () -> progress.add(ecg.progressFlow.getValue())
                && device.dataFramesSent() > 70);
        // Electrode LA loses contact after more than 70 frames, yet the checks below expect all
        // 137 frames sent and analysed.
        device.setElectrodeContact(EcgDevice.Electrode.LA, false);
        device.sendElectrodeStatus();
        PerformingEcgViewModel viewModel = viewModel();
        await("the result", 30_000, () -> progress.add(ecg.progressFlow.getValue())
                && viewModel.currentState.getValue() == EcgScreenStep.ECGReady);
        assertEquals(137, device.dataFramesSent());
        assertTrue(progress.stream().distinct().count() > 10);
        // The last sample must be 136/137, about 0.99270, to within 1e-6.
        assertEquals(136 / 137f, progress.get(progress.size() - 1), 1e-6);
        assertEquals(137, uploaded().analysis.frames());
        assertEquals(List.of(), backend.pendingCommands(device.deviceId()));
        assertFalse(device.isOn());
        click(R.id.view_results_btn);
        await("the results screen", 10_000, () -> destination() == R.id.DorraBexFragment);
        // The results screen gets the uploaded ECG as its ecgInfo argument, matched by id.
        ProfileMinimizedEcgModel shown = (ProfileMinimizedEcgModel) navHost().getNavController()
                .getCurrentBackStackEntry().getArguments().get("ecgInfo");
        assertEquals(uploaded().id, shown.getEcgId());
    }

    @Test
    public void aFailedUploadIsTriedThreeTimesThenOffersARetry() {
        device();
        backend.setEcgServiceAvailable(false);
        startRecording();
        // Once the dialog shows, its TYPE must be RetrySendEcg and exactly three ProcessFullEcg
        // requests must have been made.
        await("the retry dialog", 30_000, () -> dialog() != null);
        assertEquals(ErrorType.RetrySendEcg, dialog().requireArguments().getSerializable("TYPE"));
        assertEquals(3, backend.requests().stream().filter(r -> r.path().endsWith("ProcessFullEcg")).count());
        // The service comes back before OK, so the retry succeeds and the recording reaches
        // ECGReady.
        backend.setEcgServiceAvailable(true);
        click(dialog().requireView().findViewById(R.id.ok_btn));
        await("the upload", 10_000, () -> uploaded() != null);
        PerformingEcgViewModel viewModel = viewModel();
        await("the result", 30_000, () -> viewModel.currentState.getValue() == EcgScreenStep.ECGReady);
    }
}
