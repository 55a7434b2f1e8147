package model.enums;

import com.shltelemedicine.smartheartpro.R;

/**
 * The steps of the recording screen, in the order the screen's observers rely on (ordinals 3 to 5
 * are the processing steps, 4 also shows loading). Each step has its title and message, and whether
 * the user may cancel during it.
 */
public enum EcgScreenStep {
    PerformingECG(R.string.performing_ecg_title, R.string.performing_ecg_message, true),
    ECGReady(R.string.ecg_ready_title, R.string.ecg_ready_message, false),
    TransmittingECGFailed(R.string.transmitting_ecg_failed_title, R.string.transmitting_ecg_failed_message, true),
    TransmittingECG(R.string.transmitting_ecg_title, R.string.transmitting_ecg_message, false),
    WaitingForPushNotification(R.string.waiting_for_ecg_result_title, R.string.waiting_for_ecg_result_message, false),
    ECGNotReadyPushNotArrived(R.string.ecg_not_ready_title, R.string.ecg_not_ready_message, true);

    /** String resource of the step's title. */
    public final int titleRes;
    /** String resource of the step's message. */
    public final int messageRes;
    /** The user may cancel during this step. */
    public final boolean isCancelled;

    EcgScreenStep(int titleRes, int messageRes, boolean isCancelled) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.isCancelled = isCancelled;
    }
}
