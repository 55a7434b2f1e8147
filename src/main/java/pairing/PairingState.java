package pairing;

/**
 * Events of the pairing screen, each a stateless singleton compared by identity with INSTANCE.
 * The fragment reacts to them: TimedOut asks for permissions, location and discoverability in
 * turn; Loading opens About, Connected opens Help, Idle opens login; Failed ends the pairing step
 * (back to settings, or on to login in the first-start flow).
 */
public abstract class PairingState {

    public static final class TimedOut extends PairingState {
        public static final PairingState.TimedOut INSTANCE = new PairingState.TimedOut();
    }

    public static final class Loading extends PairingState {
        public static final PairingState.Loading INSTANCE = new PairingState.Loading();
    }

    public static final class Connected extends PairingState {
        public static final PairingState.Connected INSTANCE = new PairingState.Connected();
    }

    public static final class Idle extends PairingState {
        public static final PairingState.Idle INSTANCE = new PairingState.Idle();
    }

    public static final class Failed extends PairingState {
        public static final PairingState.Failed INSTANCE = new PairingState.Failed();
    }
}
