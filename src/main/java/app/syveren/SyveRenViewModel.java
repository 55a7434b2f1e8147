/*
 * View model for the ECG list screen, holding the ECG facade, the formatter facade and a state
 * stream. States sent into eventChannel come out of stateFlow, which reads the same channel, so
 * each state reaches only one collector. EcgClickFunction reaches generalApi's state model through
 * this class.
 */
package app.syveren;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseFragViewModel;

import app.facade.EcgFacade;
import app.facade.ElectrodeInfoFormatter;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SyveRenViewModel extends BaseFragViewModel {
    public final EcgFacade ecgApi;
    public final ElectrodeInfoFormatter generalApi;
    public final Channel<SyveRenState> eventChannel;
    public final Flow<SyveRenState> stateFlow;
    /**
     * Starts at "0", so observers get a value before any selection is made.
     */
    public final MutableLiveData<String> selectedId = new MutableLiveData<>("0");

    @Override
    public final String getCustomScreenIndication() {
        return "F";
    }

    public SyveRenViewModel(EcgFacade ecgApi, ElectrodeInfoFormatter generalApi) {
        super();
        Intrinsics.checkNotNullParameter(ecgApi, "ecgApi");
        Intrinsics.checkNotNullParameter(generalApi, "generalApi");

        this.ecgApi = ecgApi;
        this.generalApi = generalApi;
        // Capacity 0 makes a rendezvous channel: a send suspends until a collector of stateFlow
        // takes the value.
        eventChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        stateFlow = FlowKt.receiveAsFlow(eventChannel);
    }
}
