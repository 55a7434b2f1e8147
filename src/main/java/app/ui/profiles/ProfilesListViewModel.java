package app.ui.profiles;

import androidx.lifecycle.MutableLiveData;

import app.connectivity.BaseConnectivityViewModel;
import app.facade.LoginFacade;
import app.facade.ProfileFacade;
import com.welremex.calbelio.ui.models.UserProfileModel;
import coroutines.ChannelFactory;
import flow.EventChannel;
import flow.SharedFlowWrapper;
import runtime.Intrinsics;

import java.util.ArrayList;

/**
 * State for the profiles list screen: loading flags, counts, sort order and the loaded profiles.
 */
public final class ProfilesListViewModel extends BaseConnectivityViewModel {

    public final ProfileFacade profileApi;

    public final EventChannel queryChannel = ChannelFactory.create(0, null, 7);
    public final SharedFlowWrapper queryFlow = new SharedFlowWrapper(queryChannel);

    public boolean hasLoaded;
    public boolean isLoading;
    public final MutableLiveData<Integer> profileCount = new MutableLiveData(8);
    public final MutableLiveData<Integer> displayedCount = new MutableLiveData(8);
    public final MutableLiveData<SortOrder> sortOrder = new MutableLiveData();
    public final LoginFacade loginApi11;
    public ArrayList<UserProfileModel> profiles = new ArrayList<>();

    /**
     * Each order carries an explicit value from 0 to 2, now equal to its ordinal. Reordering the
     * constants changes ordinals but not values.
     */
    public enum SortOrder {
        AtoZ(0),
        MostRecent(1),
        Archive(2);

        public final int value;

        SortOrder(int value) {
            this.value = value;
        }
    }

    /**
     * Both facades are required non-null.
     */
    public ProfilesListViewModel(LoginFacade loginApi, ProfileFacade profileApi) {
        Intrinsics.checkNotNullParameter(loginApi, "loginApi");
        Intrinsics.checkNotNullParameter(profileApi, "profileApi");
        this.loginApi11 = loginApi;
        this.profileApi = profileApi;
    }

    @Override
    public String getCode() {
        return "E";
    }
}
