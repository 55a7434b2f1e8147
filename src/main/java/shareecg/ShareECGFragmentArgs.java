/*
 * Holds the share-ECG screen's one navigation argument and reads it from a Bundle; fromBundle
 * throws IllegalArgumentException when the key is absent or maps to null, so every instance it
 * builds has a non-null profileGuid.
 */
package shareecg;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the share-ECG screen: profileGuid, the id of the ECG to share (required).
 */
public final class ShareECGFragmentArgs implements NavArgs {

    public final String profileGuid;

    public ShareECGFragmentArgs(String profileGuid) {
        this.profileGuid = profileGuid;
    }

    public static ShareECGFragmentArgs fromBundle(Bundle bundle) {
        // Set before any read, so the bundle unparcels with this app's class loader.
        bundle.setClassLoader(ShareECGFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("profileGuid")) {
            throw new IllegalArgumentException("Required argument \"profileGuid\" is missing and does not have an android:defaultValue");
        }
        String profileGuid = bundle.getString("profileGuid");
        if (profileGuid == null) {
            throw new IllegalArgumentException("Argument \"profileGuid\" is marked as non-null but was passed a null value.");
        }
        return new ShareECGFragmentArgs(profileGuid);
    }
}
