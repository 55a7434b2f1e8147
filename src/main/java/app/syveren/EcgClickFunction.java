package app.syveren;

import b4.z_2;

import com.welremex.calbelio.ui.ecgsList.ECGsListFragment;
import com.welremex.calbelio.ui.models.ProfileMinimizedEcgModel;
import com.welremex.calbelio.ui.models.UserProfileModel;

import fd.l_2;

import gd.h_2;
import gd.i;

import kotlin.Unit;

/**
 * Function reference to ECGsListFragment.onECGsClicked with one argument, where the fragment is
 * the receiver.
 */
public final class EcgClickFunction extends h_2 implements l_2 {

    public EcgClickFunction(ECGsListFragment receiver) {
        super(1, receiver, ECGsListFragment.class, "onECGsClicked", "onECGsClicked(Lcom/welremex/calbelio/ui/models/ProfileMinimizedEcgModel;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        ProfileMinimizedEcgModel ecgClicked = (ProfileMinimizedEcgModel) p1;
        i.e(ecgClicked, "p0");
        ECGsListFragment fragment = (ECGsListFragment) this.s;

        int defaultIndex = ECGsListFragment.defaultIndex;
        ((SyveRenViewModel) fragment.viewModel.getValue()).generalApi.stateModel.selectionActive = false;
        UserProfileModel userProfile = ((SyveRenFragmentArgs) fragment.navArgs.getValue()).userProfile;
        i.e(userProfile, "userProfile");

        ActionSyveRenToResults action_viewECGsListFragment_to_DorraBexFragment = new ActionSyveRenToResults(ecgClicked, userProfile);
        // Opens the results screen with the clicked ECG and the profile from this fragment's
        // arguments.
        z_2.q(fragment).f(action_viewECGsListFragment_to_DorraBexFragment);

        // The referenced method returns void, so Unit stands in for the result.
        return Unit.INSTANCE;
    }
}
