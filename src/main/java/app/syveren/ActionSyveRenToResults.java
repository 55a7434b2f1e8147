/*
 * Navigation action that carries a selected ECG record and the user profile to the results
 * destination. The constructor rejects null for either value. getArguments packs both values into
 * a Bundle under the keys "ecgInfo" and "userProfile", and getActionId names the action; the
 * NavController reads both when EcgClickFunction passes it to navigate. equals and hashCode
 * compare the two fields by value, so two actions built from equal models are interchangeable.
 */
package app.syveren;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.welremex.calbelio.ui.models.ProfileMinimizedEcgModel;
import com.welremex.calbelio.ui.models.UserProfileModel;
import com.shltelemedicine.smartheartpro.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ActionSyveRenToResults implements NavDirections {

    public final ProfileMinimizedEcgModel ecgInfo;
    public final UserProfileModel userProfile;

    public ActionSyveRenToResults(ProfileMinimizedEcgModel ecgInfo, UserProfileModel userProfile) {
        Intrinsics.checkNotNullParameter(ecgInfo, "ecgInfo");
        Intrinsics.checkNotNullParameter(userProfile, "userProfile");
        this.ecgInfo = ecgInfo;
        this.userProfile = userProfile;
    }

    @Override
    public final Bundle getArguments() {
        Object result = new Bundle();

        // The check uses the declared model class, not the runtime object, so the branch is fixed
        // per class. A class that is both Parcelable and Serializable takes the Parcelable path.
        if (Parcelable.class.isAssignableFrom(ProfileMinimizedEcgModel.class)) {
            ((Bundle) result).putParcelable("ecgInfo", (android.os.Parcelable) (Object) this.ecgInfo);
        } else {
            if (Serializable.class.isAssignableFrom(ProfileMinimizedEcgModel.class)) {
                ((Bundle) result).putSerializable("ecgInfo", (java.io.Serializable) (Object) this.ecgInfo);
            } else {
                // Thrown when the model class is neither Parcelable nor Serializable, so no
                // half-filled Bundle is ever returned.
                throw new UnsupportedOperationException(Intrinsics.stringPlus(ProfileMinimizedEcgModel.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }

        if (Parcelable.class.isAssignableFrom(UserProfileModel.class)) {
            ((Bundle) result).putParcelable("userProfile", (android.os.Parcelable) (Object) this.userProfile);
        } else {
            if (Serializable.class.isAssignableFrom(UserProfileModel.class)) {
                ((Bundle) result).putSerializable("userProfile", (java.io.Serializable) (Object) this.userProfile);
                // This early return gives the same Bundle as the final return below; both keys are
                // already written by this point.
                return (Bundle) result;
            }
            throw new UnsupportedOperationException(Intrinsics.stringPlus(UserProfileModel.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }

        return (Bundle) result;
    }

    @Override
    public final int getActionId() {
        // Resource id of the navigation action; the destination receives the Bundle built by
        // getArguments.
        return R.id.action_viewECGsListFragment_to_DorraBexFragment;
    }

    @Override
    public String toString() {
        // The label is the action id's name rather than this class's name, so logs match the
        // navigation resource.
        return new StringBuilder("ActionViewECGsListFragmentToDorraBexFragment(ecgInfo=").append(ecgInfo)
                .append(", userProfile=").append(userProfile).append(')').toString();
    }

    @Override
    public int hashCode() {
        // The usual multiply-by-31 combination, consistent with equals. For example, field hashes
        // 2 and 5 give 2*31+5 = 67.
        return (ecgInfo.hashCode() * 31) + userProfile.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The same instance returns true at once; otherwise both fields must be equal under
        // Intrinsics.areEqual.
        if (this != other) {
            if ((other instanceof ActionSyveRenToResults)) {
                if (Intrinsics.areEqual(ecgInfo, ((ActionSyveRenToResults) other).ecgInfo)) {
                    ActionSyveRenToResults action_viewECGsListFragment_to_DorraBexFragment = (ActionSyveRenToResults) other;
                    if (Intrinsics.areEqual(userProfile, action_viewECGsListFragment_to_DorraBexFragment.userProfile)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }
}
