// Stands in for the ECG device (the Bluetooth ECG recorder the app talks to), for tests and the start only; it is
// not part of the app. This file: the signals the stand-in sends, computed per sample (no recorded data).
package device;

/**
 * Plain periodic signals in microvolts: an ECG beat (P, Q, R, S and T as Gaussian bumps) repeated at the heart
 * rate with a gain per channel (plus the noise of a loose electrode where set), a 1 Hz square wave for
 * calibration and a pace marker at each beat. Samples are written big-endian, 2 bytes (16-bit streams) or 3 bytes
 * (24-bit streams), as the app's quality check (QualityCheckAppService.convert24oneBy) reads them.
 */
final class Waveform {

    /** Gain per channel 0..8, in the app's lead order: 0 = I, 1 = II, 2 = III (II - I), 3..8 = V1..V6. */
    private static final double[] GAIN = {0.6, 1.0, 0.4, -0.4, 0.3, 0.7, 1.1, 1.0, 0.8};
    /** Offset, width (s) and height (mV) of each bump, the offset relative to the R peak. */
    private static final double[][] BUMPS = {
            {-0.16, 0.025, 0.12},
            {-0.035, 0.010, -0.12},
            {0.0, 0.010, 1.2},
            {0.035, 0.010, -0.25},
            {0.25, 0.045, 0.30}};
    /** Where the R peak sits in each beat (s after the beat starts). */
    private static final double R_AT = 0.3;

    private Waveform() {
    }

    /** The ECG of channel 0..8 at t seconds, in microvolts. */
    static int ecg(int channel, double t, int beatsPerMinute) {
        double rr = 60.0 / beatsPerMinute;
        double phase = t % rr;
        double mv = 0;
        for (int cycle = -1; cycle <= 1; cycle++) {
            double x = phase - R_AT + cycle * rr;
            for (double[] b : BUMPS) {
                double d = (x - b[0]) / b[1];
                mv += b[2] * Math.exp(-0.5 * d * d);
            }
        }
        return (int) Math.round(mv * GAIN[channel % GAIN.length] * 1000);
    }

    /**
     * Noise of a loose electrode: a value in -amplitude..amplitude that changes from sample to sample, computed
     * from the channel and the sample index (the same every time).
     */
    static int noise(int channel, long sample, int amplitude) {
        if (amplitude <= 0) {
            return 0;
        }
        long x = (sample * 31 + channel) * 6364136223846793005L + 1442695040888963407L;
        return (int) Math.floorMod(x >>> 33, 2L * amplitude + 1) - amplitude;
    }

    /** Calibration: 1 mV peak to peak square wave at 1 Hz. */
    static int calibration(double t) {
        return (t % 1.0) < 0.5 ? 500 : -500;
    }

    /** Pace marker: 1000 during the 4 ms that start each beat, else 0. */
    static int pace(double t, int beatsPerMinute) {
        double rr = 60.0 / beatsPerMinute;
        return (t % rr) < 0.004 ? 1000 : 0;
    }

    /**
     * The payload of one data frame: samples startSample.. of a stream family (1/2 ECG, 3 pace, 4/5 calibration)
     * and channel, sampleCount samples of bytesPerSample bytes each.
     */
    static byte[] payload(int family, int channel, long startSample, int sampleCount, int bytesPerSample,
                          int sampleRate, int beatsPerMinute, int noiseMicrovolts) {
        byte[] out = new byte[sampleCount * bytesPerSample];
        for (int i = 0; i < sampleCount; i++) {
            double t = (startSample + i) / (double) sampleRate;
            int v = switch (family) {
                case 3 -> pace(t, beatsPerMinute);
                case 4, 5 -> calibration(t);
                default -> ecg(channel, t, beatsPerMinute) + noise(channel, startSample + i, noiseMicrovolts);
            };
            int at = i * bytesPerSample;
            if (bytesPerSample == 3) {
                out[at] = (byte) (v >> 16);
                out[at + 1] = (byte) (v >> 8);
                out[at + 2] = (byte) v;
            } else {
                int s = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, v));
                out[at] = (byte) (s >> 8);
                out[at + 1] = (byte) s;
            }
        }
        return out;
    }
}
