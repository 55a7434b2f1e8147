package app.ecg;

/**
 * ECG sample rate as the device knows it: the code is the rate byte of the config payload
 * (byte 16), 1 for 250 Hz and 2 for 500 Hz.
 */
public enum SampleRate {
    RATE_250(1, 250),
    RATE_500(2, 500);

    private final int code;
    public final int hertz;

    SampleRate(int code, int hertz) {
        this.code = code;
        this.hertz = hertz;
    }

    public final int code() {
        return code;
    }
}
