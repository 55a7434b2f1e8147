/*
 * Navigation directions from the home screen to the profile screen. They carry a possibly null
 * profile and three flags: deep-link flow, whether the deep-link profile exists on the server, and
 * whether the user came from settings. getArguments writes all four into a Bundle under their
 * field names, and equals and hashCode cover the same four values.
 */
package app.home.tasks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.welremex.calbelio.ui.models.UserProfileModel;
import com.shltelemedicine.smartheartpro.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class HomeToProfileAction implements NavDirections {

    public final UserProfileModel userProfile;

    public final boolean deepLinkFlow;

    public final boolean isDeepLinkProfileExistInServer;

    public final boolean fromSettings;

    public HomeToProfileAction(UserProfileModel userProfileModel, boolean deepLinkFlow, boolean isDeepLinkProfileExistInServer, boolean fromSettings) {
        this.userProfile = userProfileModel;
        this.deepLinkFlow = deepLinkFlow;
        this.isDeepLinkProfileExistInServer = isDeepLinkProfileExistInServer;
        this.fromSettings = fromSettings;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The check is made on the declared class, not the instance, so the branch taken is fixed
        // for the whole build.
        if (Parcelable.class.isAssignableFrom(UserProfileModel.class)) {
            // A null profile is stored as a null entry under "userProfile" rather than being
            // skipped.
            bundle.putParcelable("userProfile", (Parcelable) (Object) this.userProfile);
        } else if (Serializable.class.isAssignableFrom(UserProfileModel.class)) {
            bundle.putSerializable("userProfile", this.userProfile);
        } else {
            // Reached only if UserProfileModel is neither Parcelable nor Serializable, and then
            // every call fails, whatever the field values.
            throw new UnsupportedOperationException(Intrinsics.stringPlus(UserProfileModel.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        bundle.putBoolean("deepLinkFlow", this.deepLinkFlow);
        bundle.putBoolean("isDeepLinkProfileExistInServer", this.isDeepLinkProfileExistInServer);
        bundle.putBoolean("fromSettings", this.fromSettings);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_homeFragment_to_profileFragment;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeToProfileAction)) {
            return false;
        }
        HomeToProfileAction homeToProfileAction = (HomeToProfileAction) o;
        // Intrinsics.areEqual is null-safe, so two actions with null profiles and matching flags
        // are equal.
        return Intrinsics.areEqual(this.userProfile, homeToProfileAction.userProfile) && this.deepLinkFlow == homeToProfileAction.deepLinkFlow && this.isDeepLinkProfileExistInServer == homeToProfileAction.isDeepLinkProfileExistInServer && this.fromSettings == homeToProfileAction.fromSettings;
    }

    @Override
    public final int hashCode() {
        UserProfileModel userProfileModel = this.userProfile;
        // Each field is folded in as (acc + v) * 31, with a flag counting as 1 or 0. For example,
        // a null profile with flags true, false, true gives 0, then 31, then 961, and finally 962.
        int hashCode = (userProfileModel == null ? 0 : userProfileModel.hashCode()) * 31;
        int deepLink = this.deepLinkFlow ? 1 : 0;
        int withDeepLink = (hashCode + (deepLink != 0 ? 1 : deepLink)) * 31;
        int existInServer = this.isDeepLinkProfileExistInServer ? 1 : 0;
        int withExistInServer = (withDeepLink + (existInServer != 0 ? 1 : existInServer)) * 31;
        int settings = this.fromSettings ? 1 : 0;
        // The last flag is added without another multiply by 31.
        return withExistInServer + (settings == 0 ? settings : 1);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ActionHomeFragmentToProfileFragment(userProfile=");
        sb2.append(this.userProfile);
        sb2.append(", deepLinkFlow=");
        sb2.append(this.deepLinkFlow);
        sb2.append(", isDeepLinkProfileExistInServer=");
        sb2.append(this.isDeepLinkProfileExistInServer);
        sb2.append(", fromSettings=");
        return sb2.append(this.fromSettings).append(')').toString();
    }
}
