/*
 * Callback that takes a bond-state number and updates a PairingViewModel. It always hides loading
 * first, then sets dialog visibility, and on success it starts a follow-up coroutine.
 */
package pairing;

import app.base.BaseFragViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import timber.log.Timber;

public final class PairingResultHandler extends Lambda implements Function1 {
    public final PairingViewModel viewModel;

    @Override
    public final Object invoke(Object p1) {
        int result = ((Number) p1).intValue();
        this.viewModel.hideLoading();
        // 10 means failure and 12 success. Anything else, which from
        // BluetoothPairingDialogReceiver can only be 11, is treated as pairing in progress.
        if (result != 10) {
            if (result == 12) {
                Timber.Forest.d("Dialog Pairing Result - Success");
                this.viewModel.isDialogVisible.setValue(Boolean.FALSE);
                // Runs PairingSuccessBlock on the main dispatcher in the view model's scope, so it
                // is cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, new PairingSuccessBlock(this.viewModel, null));
            } else {
                Timber.Forest.d("Dialog Pairing Result - Dialog is Visible, Canceling Timer");
                // Only this branch cancels the timeout; the success and failure branches leave it
                // running.
                this.viewModel.timeoutTimer.cancel();
                this.viewModel.isDialogVisible.setValue(Boolean.TRUE);
            }
        } else {
            Timber.Forest.d("Dialog Pairing Result - Failed");
            this.viewModel.isDialogVisible.setValue(Boolean.TRUE);

        }
        return Unit.INSTANCE;
    }

    public PairingResultHandler(PairingViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
