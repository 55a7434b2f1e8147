/*
 * Defines password strength states. Error carries an isValid flag, while Medium and Strong hold no
 * data and are used through their single shared INSTANCE.
 */
package app.changepass;

public abstract class PassStrengthState {
    public static final class Error extends PassStrengthState {
        public final boolean isValid;
        public Error(final boolean isValid) {
            this.isValid = isValid;
        }
    }

    public static final class Medium extends PassStrengthState {
        public static final Medium INSTANCE = new Medium();
    }

    public static final class Strong extends PassStrengthState {
        public static final Strong INSTANCE = new Strong();
    }
}
