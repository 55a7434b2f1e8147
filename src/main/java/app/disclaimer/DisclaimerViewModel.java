package app.disclaimer;

import androidx.lifecycle.MutableLiveData;
import app.base.BaseFragViewModel;
import app.facade.ElectrodeInfoFormatter;
import app.facade.LoginFacade;
import flow.EventChannel;
import flow.SharedFlowWrapper;
import intrinsics.Intrinsics;
import sharedflow.ChannelFactory;

/**
 * State for the disclaimer screen. showLoading starts false and progressValue starts at 8.
 */
public final class DisclaimerViewModel extends BaseFragViewModel {
    public final LoginFacade loginApi6;
    public final ElectrodeInfoFormatter generalApi;

    public final EventChannel eventChannel;

    public final MutableLiveData<Boolean> showLoading;

    public final MutableLiveData<Integer> progressValue;

    public final SharedFlowWrapper events;

    public DisclaimerViewModel(LoginFacade loginApi6, ElectrodeInfoFormatter generalApi) {
        super();
        // Null arguments are rejected here, before any field is assigned.
        Intrinsics.checkNotNullParameter(loginApi6, "loginApi");
        Intrinsics.checkNotNullParameter(generalApi, "generalApi");

        this.loginApi6 = loginApi6;
        this.generalApi = generalApi;
        this.eventChannel = ChannelFactory.mutableSharedFlow(0, null, 7);
        // Observers of events see what is emitted on eventChannel, because both wrap the same
        // instance.
        this.events = new SharedFlowWrapper<>(eventChannel);
        this.showLoading = new MutableLiveData<>(Boolean.FALSE);
        this.progressValue = new MutableLiveData<>(8);
    }
}
