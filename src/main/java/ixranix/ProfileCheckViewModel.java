package ixranix;

import app.connectivity.BaseConnectivityViewModel;
import app.facade.ProfileFacade;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ProfileCheckViewModel extends BaseConnectivityViewModel {

    /**
     * Whether the instructions may be skipped: always with showAlways, otherwise from a profile's
     * second ECG on.
     */
    public final MutableStateFlow<Boolean> isSkipVisible;

    public ProfileCheckViewModel(ProfileFacade profileApi) {
        // The value is true when showAlways is set, otherwise the negation of isFirstProfileEcg.
        isSkipVisible = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        isSkipVisible.setValue(ProfileFlags.showAlways ? Boolean.TRUE : Boolean.valueOf(!profileApi.isFirstProfileEcg()));
    }
}
