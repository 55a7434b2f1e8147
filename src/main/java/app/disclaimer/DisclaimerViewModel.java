package app.disclaimer;

import androidx.lifecycle.MutableLiveData;
import app.base.BaseFragViewModel;
import app.facade.ElectrodeInfoFormatter;
import app.facade.LoginFacade;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * State for the disclaimer screen. scrolledToEnd starts false and progressValue starts at 8.
 */
public final class DisclaimerViewModel extends BaseFragViewModel {
    public final LoginFacade loginApi6;
    public final ElectrodeInfoFormatter generalApi;

    public final MutableSharedFlow<DisclaimerEvent> eventChannel;

    public final MutableLiveData<Boolean> scrolledToEnd;

    public final MutableLiveData<Integer> progressValue;

    public final SharedFlow<DisclaimerEvent> events;

    public DisclaimerViewModel(LoginFacade loginApi6, ElectrodeInfoFormatter generalApi) {
        super();
        // Null arguments are rejected here, before any field is assigned.
        Intrinsics.checkNotNullParameter(loginApi6, "loginApi");
        Intrinsics.checkNotNullParameter(generalApi, "generalApi");

        this.loginApi6 = loginApi6;
        this.generalApi = generalApi;
        // The screen launches the terms link and the agree state as soon as its view is made, before it
        // collects (from STARTED): the last two events are kept for it.
        this.eventChannel = SharedFlowKt.MutableSharedFlow(2, 0, BufferOverflow.SUSPEND);
        // Observers of events see what is emitted on eventChannel, because both wrap the same
        // instance.
        this.events = FlowKt.asSharedFlow(eventChannel);
        this.scrolledToEnd = new MutableLiveData<>(Boolean.FALSE);
        this.progressValue = new MutableLiveData<>(8);
    }
}
