/*
 * Navigation directions from the profiles list to the ECG list, carrying one user profile.
 * getArguments writes the profile into a Bundle as Parcelable or Serializable, whichever the model
 * class supports, and equals and hashCode depend only on the profile.
 */
package app.ui.profiles;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.welremex.calbelio.ui.models.UserProfileModel;
import com.shltelemedicine.smartheartpro.R;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ProfilesListToViewEcgsAction implements NavDirections {
    public final UserProfileModel userProfile;

    public ProfilesListToViewEcgsAction(UserProfileModel userProfile) {
        // The profile is required here, so hashCode can call userProfile.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(userProfile, "userProfile");
        this.userProfile = userProfile;
    }

    @Override
    public int getActionId() {
        return R.id.action_profilesListFragment_to_viewECGsListFragment;
    }

    @Override
    public Bundle getArguments() {
        UserProfileModel userProfileModel;
        Bundle bundle = new Bundle();
        // The branch depends only on the class, so every call takes the same path. The exception
        // is thrown only if the model implements neither interface.
        if (Parcelable.class.isAssignableFrom(UserProfileModel.class)) {
            userProfileModel = this.userProfile;
            bundle.putParcelable("userProfile", (Parcelable) (Object) userProfileModel);
        } else if (Serializable.class.isAssignableFrom(UserProfileModel.class)) {
            userProfileModel = this.userProfile;
            bundle.putSerializable("userProfile", userProfileModel);
        } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(UserProfileModel.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // The bundle holds the single "userProfile" entry.
        return bundle;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProfilesListToViewEcgsAction)) {
            return false;
        }
        ProfilesListToViewEcgsAction other = (ProfilesListToViewEcgsAction) object;
        if (!Intrinsics.areEqual(this.userProfile, other.userProfile)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.userProfile.hashCode();
    }

    public String toString() {
        return "ActionProfilesListFragmentToViewECGsListFragment(userProfile=" + this.userProfile + ')';
    }
}
