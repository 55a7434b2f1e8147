/*
 * A function bound to a ProfilesListFragment receiver that runs when a profile is chosen. It logs
 * the profile id, resets the search view with false, and stores the profile through the view
 * model's profile facade. It then navigates according to the fragment's perform-ECG flag.
 */
package app.ui.profiles;

import androidx.navigation.NavDirections;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.navigation.fragment.NavHostFragment;
import com.welremex.calbelio.ui.models.UserProfileModel;
import com.welremex.calbelio.ui.profiles.profileslist.ProfilesListFragment;
import logging.Logger2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileSelectedFunction extends FunctionReferenceImpl implements Function1 {

    public ProfileSelectedFunction(Object receiver) {
        super(1, receiver, ProfilesListFragment.class, "onProfileSelected",
                "onProfileSelected(Lcom/welremex/calbelio/ui/models/UserProfileModel;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        UserProfileModel profile = (UserProfileModel) p0;
        // The profile must be non-null; a null argument throws before anything is logged or
        // stored.
        Intrinsics.checkNotNullParameter(profile, "p0");

        ProfilesListFragment fragment = (ProfilesListFragment) this.receiver;
        int initialPosition = ProfilesListFragment.initialPosition;
        fragment.getClass();
        Logger2.log(Intrinsics.stringPlus("onProfileSelected: profile id: ", profile.getProfileId()));
        fragment.resetSearchView(false);
        ProfilesListViewModel model = fragment.getViewModel();
        model.getClass();
        // The profile is stored before navigation, so the store call runs whichever branch
        // follows.
        model.profileApi.storeProfile(profile);
        // In the perform-ECG flow this opens the profile screen with all three flags false;
        // otherwise it opens the ECG list for the profile.
        NavDirections action = fragment.getProfileArgs().isItPerformEcgFlow ?
                new AllProfilesToProfileAction(profile, false, false, false) :
                new ProfilesListToViewEcgsAction(profile);
        NavHostFragment.findNavController(fragment).navigate(action);
        return Unit.INSTANCE;
    }
}
