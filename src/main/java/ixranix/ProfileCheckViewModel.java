package ixranix;

import app.connectivity.BaseConnectivityViewModel;
import app.facade.ProfileFacade;

public final class ProfileCheckViewModel extends BaseConnectivityViewModel {

    public ProfileCheckViewModel(ProfileFacade profileApi) {
        // The value is true when showAlways is set, otherwise the negation of isFirstProfileEcg.
        ae.h_2.i(Boolean.FALSE).h(ProfileFlags.showAlways ? Boolean.TRUE : Boolean.valueOf(!profileApi.isFirstProfileEcg()));
    }
}
