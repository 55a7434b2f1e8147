/*
 * Carries the two boolean navigation arguments of the change-password screen. fromBundle rebuilds
 * them from a Bundle, and equals, hashCode and toString all use both flags.
 */
package app.changepass;

import android.os.Bundle;

public final class ChangePassFragmentArgs implements androidx.navigation.NavArgs {

    public final boolean isFlowFromSettings;
    public final boolean isFlowFromSecurityLogin;

    public ChangePassFragmentArgs(final boolean isFlowFromSettings, final boolean isFlowFromSecurityLogin) {
        this.isFlowFromSettings = isFlowFromSettings;
        this.isFlowFromSecurityLogin = isFlowFromSecurityLogin;
    }

    public static final ChangePassFragmentArgs fromBundle(final Bundle bundle) {
        // Setting the class loader lets the Bundle resolve its contents with this class's loader
        // before any key is read.
        bundle.setClassLoader(ChangePassFragmentArgs.class.getClassLoader());
        // Neither key has a default, so a missing key throws. isFlowFromSettings is checked first,
        // so when both keys are missing the error names that one.
        if (bundle.containsKey("isFlowFromSettings")) {
            boolean isFlowFromSettings = bundle.getBoolean("isFlowFromSettings");
            if (bundle.containsKey("isFlowFromSecurityLogin")) {
                final boolean isFlowFromSecurityLogin = bundle.getBoolean("isFlowFromSecurityLogin");
                return new ChangePassFragmentArgs(isFlowFromSettings, isFlowFromSecurityLogin);
            }
            throw new IllegalArgumentException("Required argument \"isFlowFromSecurityLogin\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"isFlowFromSettings\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChangePassFragmentArgs)) {
            return false;
        } else {
            ChangePassFragmentArgs args = (ChangePassFragmentArgs) other;
            if (this.isFlowFromSettings != ((ChangePassFragmentArgs) other).isFlowFromSettings) {
                return false;
            } else {
                return this.isFlowFromSecurityLogin == args.isFlowFromSecurityLogin;
            }
        }
    }

    public int hashCode() {
        int result = this.isFlowFromSettings ? 1 : 0;
        // The four flag combinations give distinct hashes: false/false gives 0, false/true gives
        // 1, true/false gives 31 and true/true gives 32.
        return result * 31 + (this.isFlowFromSecurityLogin ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ChangePassFragmentArgs(" + "isFlowFromSettings=" + this.isFlowFromSettings + ", " + "isFlowFromSecurityLogin=" + this.isFlowFromSecurityLogin + ')';
    }
}
