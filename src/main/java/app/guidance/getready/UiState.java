/*
 * Screen states as field-less subclasses, each exposing one shared INSTANCE, so two references to
 * the same state are the same object.
 */
package app.guidance.getready;

public abstract class UiState {

    public static final class Loading extends UiState {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Failure extends UiState {
        public static final Failure INSTANCE = new Failure();
    }

    public static final class Empty extends UiState {
        public static final Empty INSTANCE = new Empty();
    }
}
