package app.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.welremex.calbelio.ui.models.UserProfileModel;

import java.io.Serializable;

/**
 * Arguments of the profile screen, read from the keys its actions put: userProfile (may be null:
 * create a profile), deepLinkFlow (the profile may be edited), isDeepLinkProfileExistInServer (open
 * in edit mode) and fromSettings (the user's own details, from settings).
 */
public final class ProfileNavArgs implements NavArgs {
    public final UserProfileModel profile;
    public final boolean isEditable;
    public final boolean isEditMode;
    public final boolean isUserDetails;

    public ProfileNavArgs(UserProfileModel profile, boolean isEditable, boolean isEditMode, boolean isUserDetails) {
        this.profile = profile;
        this.isEditable = isEditable;
        this.isEditMode = isEditMode;
        this.isUserDetails = isUserDetails;
    }

    public static ProfileNavArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(ProfileNavArgs.class.getClassLoader());
        UserProfileModel profile = null;
        if (bundle.containsKey("userProfile")) {
            // The actions store the profile as Serializable (UserProfileModel is not Parcelable).
            Object value = Parcelable.class.isAssignableFrom(UserProfileModel.class)
                    ? bundle.getParcelable("userProfile")
                    : (Serializable) bundle.getSerializable("userProfile");
            profile = (UserProfileModel) value;
        }
        return new ProfileNavArgs(
                profile,
                bundle.getBoolean("deepLinkFlow", false),
                bundle.getBoolean("isDeepLinkProfileExistInServer", false),
                bundle.getBoolean("fromSettings", false));
    }
}
