/*
 * Navigation direction for the action R.id.action_settingsFragment_to_profileFragment that carries
 * a user profile and three flags. getArguments packs them into a Bundle under keys equal to the
 * field names. It chooses putParcelable or putSerializable by which interface UserProfileModel
 * implements. equals, hashCode and toString cover all four fields, so two directions built with
 * the same values compare equal and hash alike.
 */
package settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.welremex.calbelio.ui.models.UserProfileModel;
import com.shltelemedicine.smartheartpro.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ActionSettingsFragmentToProfileFragment implements NavDirections {
  public final UserProfileModel userProfile;
  public final boolean deepLinkFlow;
  public final boolean isDeepLinkProfileExistInServer;
  public final boolean fromSettings;

  public ActionSettingsFragmentToProfileFragment(boolean deepLinkFlow, boolean isDeepLinkProfileExistInServer, boolean fromSettings) {
    // The only constructor leaves userProfile null, so every instance puts a null profile into its
    // arguments.
    userProfile = null;
    this.deepLinkFlow = deepLinkFlow;
    this.isDeepLinkProfileExistInServer = isDeepLinkProfileExistInServer;
    this.fromSettings = fromSettings;
  }

  @Override
  public final Bundle getArguments() {
    Bundle bundle =  new Bundle();
    // The branch depends only on the class, not on the null value, so every call takes the same
    // branch. If UserProfileModel implements neither interface, each getArguments call throws
    // UnsupportedOperationException.
    if (Parcelable.class.isAssignableFrom(UserProfileModel.class)) {
      bundle.putParcelable("userProfile", (Parcelable) (Object) userProfile);
    }
    else {
      if (!Serializable.class.isAssignableFrom(UserProfileModel.class)) {
        throw new UnsupportedOperationException(Intrinsics.stringPlus(UserProfileModel.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
      }
      bundle.putSerializable("userProfile", (Serializable)userProfile);
    }
    bundle.putBoolean("deepLinkFlow", deepLinkFlow);
    bundle.putBoolean("isDeepLinkProfileExistInServer", isDeepLinkProfileExistInServer);
    bundle.putBoolean("fromSettings", fromSettings);
    return bundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_settingsFragment_to_profileFragment;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ActionSettingsFragmentToProfileFragment)) {
      return false;
    }
    ActionSettingsFragmentToProfileFragment actionSettingsFragmentToProfileFragment = (ActionSettingsFragmentToProfileFragment)o;
    // userProfile may be null, so it is compared through Intrinsics.areEqual rather than equals.
    if (!Intrinsics.areEqual(userProfile, ((ActionSettingsFragmentToProfileFragment) o).userProfile)) {
      return false;
    }
    if (deepLinkFlow != ((ActionSettingsFragmentToProfileFragment) o).deepLinkFlow) {
      return false;
    }
    if (isDeepLinkProfileExistInServer != actionSettingsFragmentToProfileFragment.isDeepLinkProfileExistInServer) {
      return false;
    }
    if (fromSettings != actionSettingsFragmentToProfileFragment.fromSettings) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A null profile hashes to 0, which matches equals treating two null profiles as equal.
    int profileHash = userProfile == null ? 0 : ((Object)userProfile).hashCode();
    int deepLinkFlowHash = deepLinkFlow ? 1 : 0;
    int profileExistHash = isDeepLinkProfileExistInServer ? 1 : 0;
    int fromSettingsHash = fromSettings ? 1 : 0;
    // Example: a null profile with deepLinkFlow true and the other two flags false gives
    // ((0*31+1)*31+0)*31+0 = 961.
    return (((profileHash * 31 + deepLinkFlowHash) * 31 + profileExistHash) * 31) + fromSettingsHash;
  }

  @Override
  public String toString() {
    // Example output: ActionSettingsFragmentToProfileFragment(userProfile=null, deepLinkFlow=true,
    // isDeepLinkProfileExistInServer=false, fromSettings=true).
    StringBuilder stringBuilder =  new StringBuilder();
    stringBuilder.append("ActionSettingsFragmentToProfileFragment(userProfile=");
    stringBuilder.append(userProfile);
    stringBuilder.append(", deepLinkFlow=");
    stringBuilder.append(deepLinkFlow);
    stringBuilder.append(", isDeepLinkProfileExistInServer=");
    stringBuilder.append(isDeepLinkProfileExistInServer);
    stringBuilder.append(", fromSettings=");
    stringBuilder.append(fromSettings);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }
}
