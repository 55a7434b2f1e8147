/*
 * Holds the login screen's single int navigation argument, loginReason. It defaults to 0 both in
 * the no-argument constructor and when the Bundle lacks the key.
 */
package app.login2;

import android.os.Bundle;

public final class LoginFragmentArgs implements androidx.navigation.NavArgs {

    public final int loginReason;

    public LoginFragmentArgs() {
        this(0);
    }

    public LoginFragmentArgs(final int loginReason) {
        this.loginReason = loginReason;
    }

    public static final LoginFragmentArgs fromBundle(final Bundle bundle) {
        bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
        int loginReason;
        if (bundle.containsKey("loginReason")) {
            // Unlike the change-password arguments, a missing key here falls back to 0 instead of
            // throwing.
            loginReason = bundle.getInt("loginReason");
        } else {
            loginReason = 0;
        }
        return new LoginFragmentArgs(loginReason);
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoginFragmentArgs)) {
            return false;
        } else {
            return this.loginReason == ((LoginFragmentArgs) other).loginReason;
        }
    }

    public int hashCode() {
        // Integer.hashCode returns the value itself, so loginReason 3 hashes to 3.
        return Integer.hashCode(this.loginReason);
    }

    @Override
    public String toString() {
        return "LoginFragmentArgs(" + "loginReason=" + this.loginReason + ')';
    }
}
