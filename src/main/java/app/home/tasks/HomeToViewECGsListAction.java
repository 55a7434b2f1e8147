/*
 * Navigation directions from the home screen to the ECG list. They carry a non-null profile, which
 * getArguments stores under "userProfile" as a Parcelable or Serializable, depending on what
 * UserProfileModel implements. Equality and hash follow the profile alone.
 */
package app.home.tasks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.welremex.calbelio.ui.models.UserProfileModel;
import com.shltelemedicine.smartheartpro.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class HomeToViewECGsListAction implements NavDirections {
    public final UserProfileModel userProfile;

    @Override
    public final String toString() {
        return new StringBuilder("ActionHomeFragmentToViewECGsListFragment(userProfile=").append(this.userProfile).append(')').toString();
    }

    public HomeToViewECGsListAction(UserProfileModel userProfile) {
        // Unlike the profile action, this one rejects a null profile in the constructor, and that
        // is what lets hashCode call the profile directly.
        Intrinsics.checkNotNullParameter(userProfile, "userProfile");
        this.userProfile = userProfile;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The branch depends on the declared class only, so it is the same for every instance.
        if (Parcelable.class.isAssignableFrom(UserProfileModel.class)) {
            bundle.putParcelable("userProfile", (Parcelable) (Object) this.userProfile);
        } else {
            if (!Serializable.class.isAssignableFrom(UserProfileModel.class)) {
                // Thrown on every call if the model class implements neither interface, so
                // navigation fails before any arguments are used.
                throw new UnsupportedOperationException(Intrinsics.stringPlus(UserProfileModel.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("userProfile", this.userProfile);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_homeFragment_to_viewECGsListFragment;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeToViewECGsListAction)) {
            return false;
        }
        HomeToViewECGsListAction action = (HomeToViewECGsListAction) o;
        return Intrinsics.areEqual(this.userProfile, action.userProfile);
    }

    @Override
    public final int hashCode() {
        // Safe to call without a null guard only because the constructor has already rejected
        // null.
        return this.userProfile.hashCode();
    }
}
