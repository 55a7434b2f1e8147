/*
 * Typed navigation arguments for the ECG list screen, holding one required user profile.
 * fromBundle reads the "userProfile" key, which is the same key ActionSyveRenToResults writes. It
 * requires the key to be present, the model class to be Parcelable or Serializable, and the value
 * to be non-null, and throws otherwise. EcgClickFunction reads the profile from this object.
 */
package app.syveren;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.welremex.calbelio.ui.models.UserProfileModel;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SyveRenFragmentArgs implements NavArgs {

    public final UserProfileModel userProfile;

    public SyveRenFragmentArgs(UserProfileModel userProfile) {
        this.userProfile = userProfile;
    }

    @Override
    public String toString() {
        return new StringBuilder("ECGsListFragmentArgs(userProfile=").append(userProfile).append(')').toString();
    }

    @Override
    public int hashCode() {
        return userProfile.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof SyveRenFragmentArgs)) {
                if (Intrinsics.areEqual(userProfile, ((SyveRenFragmentArgs) other).userProfile)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public static final SyveRenFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");

        // The class loader is set before reading so a parcelled profile can be rebuilt with the
        // app's own classes.
        bundle.setClassLoader(SyveRenFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("userProfile")) {
            // This checks the declared class, not the stored value. A class that is neither
            // Parcelable nor Serializable fails here even when the key is present.
            if (!Parcelable.class.isAssignableFrom(UserProfileModel.class) && !Serializable.class.isAssignableFrom(UserProfileModel.class)) {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(UserProfileModel.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }

            // A value of another type stored under this key makes the cast throw
            // ClassCastException.
            UserProfileModel userProfile = (UserProfileModel) bundle.get("userProfile");
            if (userProfile != null) {
                return new SyveRenFragmentArgs(userProfile);
            }

            throw new IllegalArgumentException("Argument \"userProfile\" is marked as non-null but was passed a null value.");
        }
        else {
            // A missing key and a stored null both end in IllegalArgumentException, each with its
            // own message.
            throw new IllegalArgumentException("Required argument \"userProfile\" is missing and does not have an android:defaultValue");
        }
    }
}
