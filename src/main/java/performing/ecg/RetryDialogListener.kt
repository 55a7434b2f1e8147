/*
 * Handles the retry dialog's buttons for one EcgResult: the primary action resends it, and the
 * secondary action resets the retry counter to 0 and shows TransmittingECGFailed.
 */
package performing.ecg

import androidx.lifecycle.lifecycleScope
import app.device.EcgResult
import app.ui.dialog.ErrorDialogFragment.ErrorDialogListener
import com.welremex.calbelio.ui.performingecg.PerformingECGFragment
import kotlinx.coroutines.launch
import model.enums.EcgScreenStep

/**
 * Retry dialog callbacks: resend the ECG or mark the transmission as failed.
 */
class RetryDialogListener(
    val fragment: PerformingECGFragment,
    val command: EcgResult
) : ErrorDialogListener {
    override fun onPrimaryAction() {
        // The send runs in the fragment's lifecycleScope, so it is cancelled when the fragment's
        // lifecycle is destroyed.
        fragment.lifecycleScope.launch {
            fragment.viewModel.sendECGToTheServer(command)
        }
    }

    override fun onSecondaryAction() {

        fragment.viewModel.let { viewModel ->
            viewModel.retryCounter = 0
            viewModel.setState(EcgScreenStep.TransmittingECGFailed)
        }
    }
}
