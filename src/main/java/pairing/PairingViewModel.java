/*
 * Holds pairing screen state: a rendezvous channel of PairingState events exposed as a flow, the
 * bond status and dialog visibility as state flows, an optional broadcast listener and a 60-second
 * timeout timer. The constructor builds the channel and the flows. The timer is created here but
 * not started.
 */
package pairing;

import android.os.CountDownTimer;

import app.base.BaseFragViewModel;
import app.facade.ElectrodeInfoFormatter;
import app.facade.ReconnectPolicy;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import timber.log.Timber;

public final class PairingViewModel extends BaseFragViewModel {
    public final ElectrodeInfoFormatter generalApi;
    /**
     * Capacity 0 with SUSPEND makes a rendezvous channel: each send waits until a receiver takes
     * the value.
     */
    public final Channel<PairingState> pairingChannel;
    /**
     * receiveAsFlow hands each element to only one collector when several collect.
     */
    public final Flow<PairingState> pairingEvents;
    public final MutableStateFlow<Integer> bondStatus;
    public final MutableStateFlow<Boolean> isDialogVisible;
    /**
     * Stays null until something assigns it.
     */
    public BluetoothPairingDialogReceiver listener;

    /* Hides the loading state when no pairing result arrives within 60 seconds. */
    public final CountDownTimer timeoutTimer = new CountDownTimer(60000L, 1000L) {
        @Override
        public final void onTick(long millisUntilFinished) {
        }

        @Override
        public final void onFinish() {
            Timber.Forest.e("Paring Dialog Timer TIME OUT!!, may be because you ALREADY paired");
            PairingViewModel.this.hideLoading();
        }
    };

    public PairingViewModel(ReconnectPolicy btApi, ElectrodeInfoFormatter generalApi) {
        super();
        this.generalApi = generalApi;
        this.pairingChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.pairingEvents = FlowKt.receiveAsFlow(this.pairingChannel);
        this.bondStatus = StateFlowKt.MutableStateFlow(8);
        this.isDialogVisible = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    }

}
