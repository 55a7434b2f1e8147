/*
 * Holds state for the profiles list screen. It keeps a profile facade, which
 * ProfileSelectedFunction uses to store the chosen profile, and a login facade. It also keeps a
 * shared flow of ProfilesState values, live counts and sort order, loading flags and an in-memory
 * profile list.
 */
package app.ui.profiles;

import androidx.lifecycle.MutableLiveData;

import app.connectivity.BaseConnectivityViewModel;
import app.facade.LoginFacade;
import app.facade.ProfileFacade;
import com.welremex.calbelio.ui.models.UserProfileModel;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ProfilesListViewModel extends BaseConnectivityViewModel {

    public final ProfileFacade profileApi;

    /**
     * With no replay and no extra buffer, emit suspends until every current subscriber has taken
     * the value. A value emitted while no one collects is dropped.
     */
    public final MutableSharedFlow<ProfilesState> queryChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    /**
     * Read-only view of queryChannel for collectors.
     */
    public final SharedFlow<ProfilesState> queryFlow = FlowKt.asSharedFlow(queryChannel);

    public boolean hasLoaded;
    public boolean isLoading;
    /**
     * Both counts start at 8.
     */
    public final MutableLiveData<Integer> profileCount = new MutableLiveData(8);
    public final MutableLiveData<Integer> displayedCount = new MutableLiveData(8);
    /**
     * Starts with no value, so observers see nothing until a sort order is set.
     */
    public final MutableLiveData<SortOrder> sortOrder = new MutableLiveData();
    public final LoginFacade loginApi11;
    public ArrayList<UserProfileModel> profiles = new ArrayList<>();

    /**
     * Each order carries an explicit int: AtoZ 0, MostRecent 1, Archive 2.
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

    public ProfilesListViewModel(LoginFacade loginApi, ProfileFacade profileApi) {
        Intrinsics.checkNotNullParameter(loginApi, "loginApi");
        Intrinsics.checkNotNullParameter(profileApi, "profileApi");
        this.loginApi11 = loginApi;
        this.profileApi = profileApi;
    }

    @Override
    public String getCustomScreenIndication() {
        return "E";
    }
}
