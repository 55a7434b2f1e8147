/*
 * Bound function reference to ECGsListFragment.onECGsClicked, used as the one-argument click
 * handler for an ECG record. On invoke it clears the selection flag in the view model's shared
 * state model. It then takes the user profile from the fragment's navigation arguments and
 * navigates to the results destination with both values. It returns Unit, as a Kotlin function
 * must.
 */
package app.syveren;

import androidx.navigation.fragment.NavHostFragment;

import com.welremex.calbelio.ui.ecgsList.ECGsListFragment;
import com.welremex.calbelio.ui.models.ProfileMinimizedEcgModel;
import com.welremex.calbelio.ui.models.UserProfileModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class EcgClickFunction extends FunctionReferenceImpl implements Function1 {

    public EcgClickFunction(ECGsListFragment receiver) {
        super(1, receiver, ECGsListFragment.class, "onECGsClicked", "onECGsClicked(Lcom/welremex/calbelio/ui/models/ProfileMinimizedEcgModel;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        ProfileMinimizedEcgModel ecgClicked = (ProfileMinimizedEcgModel) p1;
        Intrinsics.checkNotNullParameter(ecgClicked, "p0");
        ECGsListFragment fragment = (ECGsListFragment) this.receiver;

        ((SyveRenViewModel) fragment.viewModel.getValue()).generalApi.stateModel.selectionActive = false;
        // The profile comes from the fragment's own navigation arguments, so the click handler
        // needs only the clicked ECG.
        UserProfileModel userProfile = ((SyveRenFragmentArgs) fragment.navArgs.getValue()).userProfile;
        Intrinsics.checkNotNullParameter(userProfile, "userProfile");

        ActionSyveRenToResults action_viewECGsListFragment_to_DorraBexFragment = new ActionSyveRenToResults(ecgClicked, userProfile);
        // The fragment's NavController takes the action id and the argument Bundle from the action
        // object.
        NavHostFragment.findNavController(fragment).navigate(action_viewECGsListFragment_to_DorraBexFragment);

        return Unit.INSTANCE;
    }
}
