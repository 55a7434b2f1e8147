/*
 * Typed navigation arguments for the profiles list, holding one required boolean. fromBundle reads
 * it back from a Bundle, and equals and hashCode depend only on that flag.
 */
package app.ui.profiles;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class ProfilesListFragmentArgs implements NavArgs {
    public final boolean isItPerformEcgFlow;

    public ProfilesListFragmentArgs(boolean isItPerformEcgFlow) {
        this.isItPerformEcgFlow = isItPerformEcgFlow;
    }

    public static final ProfilesListFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The bundle's class loader is set before any value is read from it.
        bundle.setClassLoader(ProfilesListFragmentArgs.class.getClassLoader());
        // The key is checked first because getBoolean returns false for a missing key. That would
        // be indistinguishable from an explicit false, so a bundle without the key throws instead.
        if (!bundle.containsKey("isItPerformEcgFlow")) {
            throw new IllegalArgumentException("Required argument \"isItPerformEcgFlow\" is missing and does not have an android:defaultValue");
        }
        boolean isItPerformEcgFlow = bundle.getBoolean("isItPerformEcgFlow");
        return new ProfilesListFragmentArgs(isItPerformEcgFlow);
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProfilesListFragmentArgs)) {
            return false;
        }
        ProfilesListFragmentArgs other = (ProfilesListFragmentArgs) object;
        if (this.isItPerformEcgFlow != other.isItPerformEcgFlow) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        boolean z = this.isItPerformEcgFlow;
        // true hashes to 1 and false to 0.
        return z ? 1 : 0;
    }

    public String toString() {
        return "ProfilesListFragmentArgs(isItPerformEcgFlow=" + this.isItPerformEcgFlow + ')';
    }
}
