package pairing;

import android.os.CountDownTimer;

import app.base.BaseFragViewModel;
import app.facade.ElectrodeInfoFormatter;
import app.facade.ReconnectPolicy;

import flow.m_2;
import flow.p;
import flow.s_2;

public final class PairingViewModel extends BaseFragViewModel {
    public final ElectrodeInfoFormatter generalApi;
    public final p pairingChannel;
    public final m_2 pairingEvents;
    public final s_2 bondStatus;
    public final s_2 isDialogVisible;
    public BluetoothPairingDialogReceiver listener;

    /* Hides the loading state when no pairing result arrives within 60 seconds. */
    public final CountDownTimer timeoutTimer = new CountDownTimer(60000L, 1000L) {
        // Per-second ticks are ignored; only expiry matters.
        @Override
        public final void onTick(long millisUntilFinished) {
        }

        @Override
        public final void onFinish() {
            bf.a_2.a.d("Paring Dialog Timer TIME OUT!!, may be because you ALREADY paired");
            BaseFragViewModel.hideLoading(PairingViewModel.this);
        }
    };

    public PairingViewModel(ReconnectPolicy btApi, ElectrodeInfoFormatter generalApi) {
        super();
        this.generalApi = generalApi;
        this.pairingChannel = b2.j_2.c(0, null, 7);
        this.pairingEvents = new m_2<>(this.pairingChannel);
        // Starts at 8, outside the 10–12 bond states the receiver forwards.
        this.bondStatus = ae.h_2.i(8);
        // The dialog counts as visible from the start.
        this.isDialogVisible = ae.h_2.i(Boolean.TRUE);
    }

}
