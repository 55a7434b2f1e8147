/*
 * Set of five pairing screen states: idle, pairing, paired, failed and timed out. Each case is a
 * single shared instance with no data and no equals override, so states are compared by identity
 * or by type.
 */
package pairing;

public abstract class PairingUiState {

    public static final class Idle extends PairingUiState {
        public static final PairingUiState.Idle INSTANCE = new PairingUiState.Idle();
    }

    public static final class Pairing extends PairingUiState {
        public static final PairingUiState.Pairing INSTANCE = new PairingUiState.Pairing();
    }

    public static final class Paired extends PairingUiState {
        public static final PairingUiState.Paired INSTANCE = new PairingUiState.Paired();
    }

    public static final class Failed extends PairingUiState {
        public static final PairingUiState.Failed INSTANCE = new PairingUiState.Failed();
    }

    public static final class TimedOut extends PairingUiState {
        public static final PairingUiState.TimedOut INSTANCE = new PairingUiState.TimedOut();
    }
}
