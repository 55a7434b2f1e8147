/*
 * Navigation argument holder with one required boolean, read from a Bundle by fromBundle; equality
 * and hashing depend only on that flag.
 */
package pairing;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class PairingInstructionFragmentArgs implements NavArgs {
    public final boolean flowFromSettings;

    public PairingInstructionFragmentArgs(boolean flowFromSettings) {
        this.flowFromSettings = flowFromSettings;
    }

    public static final PairingInstructionFragmentArgs fromBundle(Bundle bundle) {
        // A null bundle throws NullPointerException here, before the key check.
        bundle.setClassLoader(PairingInstructionFragmentArgs.class.getClassLoader());
        // The flag has no default, so a bundle without the key fails; getBoolean alone would
        // quietly return false.
        if (bundle.containsKey("flowFromSettings")) {
            boolean flowFromSettings = bundle.getBoolean("flowFromSettings");
            return new PairingInstructionFragmentArgs(flowFromSettings);
        } else {
            throw new IllegalArgumentException("Required argument \"flowFromSettings\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PairingInstructionFragmentArgs)) {
            return false;
        } else {
            PairingInstructionFragmentArgs otherArgs = (PairingInstructionFragmentArgs) other;
            return flowFromSettings == otherArgs.flowFromSettings;
        }
    }

    @Override
    public final int hashCode() {
        // Matches equals: true hashes to 1 and false to 0, so equal args always share a hash.
        return flowFromSettings ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "PairingInstructionFragmentArgs(flowFromSettings=" + flowFromSettings + ')';
    }
}
