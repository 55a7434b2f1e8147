/*
 * Defines four login states with no data. Each is used through its single shared INSTANCE, so a
 * state can be compared by identity.
 */
package app.login2;

public abstract class LoginState {
    public static final class Failure extends LoginState {
        public static final Failure INSTANCE = new Failure();
    }

    public static final class Idle extends LoginState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loading extends LoginState {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Success extends LoginState {
        public static final Success INSTANCE = new Success();
    }
}
