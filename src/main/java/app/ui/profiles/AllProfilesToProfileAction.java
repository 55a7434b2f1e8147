/*
 * Navigation directions for the all-profiles-to-profile action. They carry a user profile and
 * three flags and write them into a Bundle under keys named after the fields. equals, hashCode and
 * toString compare and print all four values, so two instances with equal contents count as the
 * same directions.
 */
package app.ui.profiles;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.welremex.calbelio.ui.models.UserProfileModel;
import com.shltelemedicine.smartheartpro.R;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class AllProfilesToProfileAction implements NavDirections {
    public final boolean deepLinkFlow;
    public final boolean fromSettings;
    public final boolean isDeepLinkProfileExistInServer;
    /**
     * No null check is made here, so a null profile can be stored; equals and hashCode both accept
     * null.
     */
    public final UserProfileModel userProfile;

    public AllProfilesToProfileAction(UserProfileModel userProfile, boolean deepLinkFlow, boolean isDeepLinkProfileExistInServer, boolean fromSettings) {
        this.userProfile = userProfile;
        this.deepLinkFlow = deepLinkFlow;
        this.isDeepLinkProfileExistInServer = isDeepLinkProfileExistInServer;
        this.fromSettings = fromSettings;
    }

    @Override
    public int getActionId() {
        return R.id.action_allProfilesFragment_to_profileFragment;
    }

    @Override
    public Bundle getArguments() {
        UserProfileModel userProfileModel;
        Bundle bundle = new Bundle();
        // The branch depends only on the class, so every call takes the same one. The exception is
        // reached only if UserProfileModel is neither Parcelable nor Serializable.
        if (Parcelable.class.isAssignableFrom(UserProfileModel.class)) {
            userProfileModel = this.userProfile;
            // The cast through Object lets the compiler accept it; it succeeds because the branch
            // has already confirmed the type is Parcelable.
            bundle.putParcelable("userProfile", (Parcelable) (Object) userProfileModel);
        } else if (Serializable.class.isAssignableFrom(UserProfileModel.class)) {
            userProfileModel = this.userProfile;
            bundle.putSerializable("userProfile", userProfileModel);
        } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(UserProfileModel.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        bundle.putBoolean("deepLinkFlow", this.deepLinkFlow);
        bundle.putBoolean("isDeepLinkProfileExistInServer", this.isDeepLinkProfileExistInServer);
        bundle.putBoolean("fromSettings", this.fromSettings);
        return bundle;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AllProfilesToProfileAction)) {
            return false;
        }
        AllProfilesToProfileAction other = (AllProfilesToProfileAction) object;
        if (!Intrinsics.areEqual(this.userProfile, other.userProfile)) {
            return false;
        }
        if (this.deepLinkFlow != other.deepLinkFlow) {
            return false;
        }
        if (this.isDeepLinkProfileExistInServer != other.isDeepLinkProfileExistInServer) {
            return false;
        }
        if (this.fromSettings != other.fromSettings) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        UserProfileModel userProfileModel = this.userProfile;
        int hashCode = 0;
        if (userProfileModel != null) {
            hashCode = userProfileModel.hashCode();
        }
        // Each field is folded in with multiplier 31. For a profile hash h and flags true, false,
        // true the result is ((h*31+1)*31+0)*31+1. A null profile counts as 0.
        int i = hashCode * 31;
        boolean z = this.deepLinkFlow;
        int i2 = 1;
        // Assigning true to a variable that is already true changes nothing; the boolean adds 1 or
        // 0 below.
        if (z) {
            z = true;
        }
        int i3 = (i + (z ? 1 : 0)) * 31;
        boolean z2 = this.isDeepLinkProfileExistInServer;
        if (z2) {
            z2 = true;
        }
        int i4 = (i3 + (z2 ? 1 : 0)) * 31;
        boolean z3 = this.fromSettings;
        // i2 starts at 1 and becomes 0 only when fromSettings is false, so the last term is 1 or
        // 0.
        if (!z3) {
            i2 = z3 ? 1 : 0;
        }
        return i4 + i2;
    }

    public String toString() {
        return "ActionAllProfilesFragmentToProfileFragment(userProfile=" + this.userProfile + ", deepLinkFlow=" + this.deepLinkFlow + ", isDeepLinkProfileExistInServer=" + this.isDeepLinkProfileExistInServer + ", fromSettings=" + this.fromSettings + ')';
    }
}
