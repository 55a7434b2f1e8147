// Stand-in for the app's REST backend, ECG analysis part, for tests and the start only; it is not part of the app.
// Decodes the device frames the app uploads (ECGPacket = Base64 of a whole frame) into samples per channel and
// measures from them what the ECG data and data-validation answers report (heart rate, rhythm, readability), and
// draws the lead images (Base64 PNG in the ECG data answer; SVG at ecgs/{id}/leads/{lead}.svg).
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Frame: 0x55, 0x00, PayloadSize BE (= 12 + N), 6 flag bytes, PacketType LE, byte 12 = packet index, byte 13 =
 * transmission id, TotalPacketCount LE, N payload bytes, checksum = -(sum of bytes 2..len-2) & 0xFF. ECG frames
 * are types 1xx (16-bit BE samples) and 2xx (24-bit BE samples); the last digit is the channel 0..8. Channel 0 is
 * taken as the rhythm strip, 1 and 2 as leads I and II, 3..8 as V1..V6; III, aVR, aVL and aVF are derived.
 */
public final class EcgAnalysis {

    public static final String[] LEADS = {"rhythm", "l1", "l2", "l3", "avr", "avl", "avf", "v1", "v2", "v3", "v4",
            "v5", "v6"};

    public record Finding(int code, String category, String name, boolean present) {
    }

    private final Map<Integer, int[]> channels;
    private final int samplingRate;
    private final int frames;
    private final int badFrames;
    private final List<Integer> noisyChannels;
    private final int beats;
    private final Integer rate;
    private final boolean irregular;
    private final String problem;

    private EcgAnalysis(Map<Integer, int[]> channels, int samplingRate, int frames, int badFrames,
                        List<Integer> noisyChannels) {
        this.channels = channels;
        this.samplingRate = samplingRate;
        this.frames = frames;
        this.badFrames = badFrames;
        this.noisyChannels = List.copyOf(noisyChannels);
        int[] rhythm = rhythmChannel();
        List<Integer> peaks = rhythm == null ? List.of() : beats(rhythm, samplingRate);
        this.beats = peaks.size();
        double[] rr = new double[Math.max(0, peaks.size() - 1)];
        for (int i = 1; i < peaks.size(); i++) {
            rr[i - 1] = (peaks.get(i) - peaks.get(i - 1)) / (double) samplingRate;
        }
        Integer r = null;
        boolean irr = false;
        if (rr.length > 0) {
            double[] sorted = rr.clone();
            Arrays.sort(sorted);
            double median = sorted[sorted.length / 2];
            r = (int) Math.round(60.0 / median);
            if (rr.length >= 3) {
                double mean = Arrays.stream(rr).average().orElse(median);
                double var = Arrays.stream(rr).map(v -> (v - mean) * (v - mean)).average().orElse(0);
                irr = Math.sqrt(var) / mean > 0.15;
            }
        }
        String why = null;
        if (rhythm == null) {
            why = "No ECG data was received. Please record the ECG again.";
        } else if (rhythm.length < 2 * samplingRate) {
            why = "The recording is too short to be read. Please record the ECG again.";
        } else if (Arrays.stream(rhythm).max().getAsInt() == Arrays.stream(rhythm).min().getAsInt()) {
            why = "No signal was found. Make sure the electrodes touch the skin and record the ECG again.";
        } else if (r == null) {
            why = "No heartbeat could be found in the recording. Please record the ECG again.";
        } else if (r < 25 || r > 250) {
            why = "The heart rate could not be measured reliably. Sit still and record the ECG again.";
        } else if (noisyChannels.size() >= 5) {
            why = "Too many leads were noisy. Moisten the electrodes, sit still and record the ECG again.";
        }
        this.problem = why;
        this.rate = why == null || r != null && why.startsWith("Too many") ? r : null;
        this.irregular = why == null && irr;
    }

    /** Analyses uploaded frames (Base64 strings); noise = NoiseAlgorithmResult, one digit per lead, 1 = noisy. */
    public static EcgAnalysis of(List<String> base64Frames, String noise, int samplingRate) {
        Map<Integer, List<int[]>> parts = new TreeMap<>();
        int good = 0;
        int bad = 0;
        for (String s : base64Frames) {
            byte[] f;
            try {
                f = Base64.getMimeDecoder().decode(s);
            } catch (IllegalArgumentException e) {
                bad++;
                continue;
            }
            int n = payloadSize(f);
            int type = n < 0 ? -1 : (f[10] & 0xFF) | (f[11] & 0xFF) << 8;
            int family = type / 100;
            int channel = type % 10;
            if (n < 0 || (family != 1 && family != 2) || channel > 8) {
                bad++;
                continue;
            }
            int width = family == 1 ? 2 : 3;
            int[] samples = new int[n / width];
            for (int i = 0; i < samples.length; i++) {
                int at = 16 + i * width;
                samples[i] = width == 2 ? (short) ((f[at] & 0xFF) << 8 | (f[at + 1] & 0xFF))
                        : ((f[at] << 16) | (f[at + 1] & 0xFF) << 8 | (f[at + 2] & 0xFF));
            }
            parts.computeIfAbsent(channel, k -> new ArrayList<>()).add(samples);
            good++;
        }
        Map<Integer, int[]> channels = new TreeMap<>();
        parts.forEach((c, list) -> channels.put(c, list.stream().flatMapToInt(Arrays::stream).toArray()));
        List<Integer> noisy = new ArrayList<>();
        if (noise != null) {
            for (int i = 0; i < noise.length(); i++) {
                if (noise.charAt(i) == '1') {
                    noisy.add(i);
                }
            }
        }
        return new EcgAnalysis(channels, samplingRate, good, bad, noisy);
    }

    /** N of a well-formed frame (STX, length, checksum), else -1. */
    static int payloadSize(byte[] f) {
        if (f.length < 17 || (f[0] & 0xFF) != 0x55) {
            return -1;
        }
        int n = ((f[2] & 0xFF) << 8 | (f[3] & 0xFF)) - 12;
        if (n < 0 || f.length != n + 17) {
            return -1;
        }
        int sum = 0;
        for (int i = 2; i < f.length - 1; i++) {
            sum += f[i] & 0xFF;
        }
        return ((-sum) & 0xFF) == (f[f.length - 1] & 0xFF) ? n : -1;
    }

    /** Builds a whole device frame (flags FF, little-endian type, index and count). */
    static byte[] frame(int type, int index, int remaining, byte[] payload) {
        byte[] f = new byte[payload.length + 17];
        f[0] = 0x55;
        f[2] = (byte) ((payload.length + 12) >> 8);
        f[3] = (byte) (payload.length + 12);
        Arrays.fill(f, 4, 10, (byte) 0xFF);
        f[10] = (byte) type;
        f[11] = (byte) (type >> 8);
        f[12] = (byte) index;
        f[13] = (byte) (index >> 8);
        f[14] = (byte) remaining;
        f[15] = (byte) (remaining >> 8);
        System.arraycopy(payload, 0, f, 16, payload.length);
        int sum = 0;
        for (int i = 2; i < f.length - 1; i++) {
            sum += f[i] & 0xFF;
        }
        f[f.length - 1] = (byte) -sum;
        return f;
    }

    /** The electrode mask of packet 8's ElectrodesStatus (Base64 of a type-12 frame or of its 2-byte payload). */
    static Integer electrodeMask(String status) {
        if (status == null || status.isBlank()) {
            return null;
        }
        try {
            byte[] b = Base64.getMimeDecoder().decode(status);
            if (payloadSize(b) >= 2 && ((b[10] & 0xFF) | (b[11] & 0xFF) << 8) == 12) {
                return (b[16] & 0xFF) | (b[17] & 0xFF) << 8;
            }
            if (b.length == 2) {
                return (b[0] & 0xFF) | (b[1] & 0xFF) << 8;
            }
        } catch (IllegalArgumentException ignored) {
            // not Base64
        }
        return null;
    }

    /** R-peak positions: squared slope, 80 ms moving window, 30 % of the 99th percentile, 250 ms refractory. */
    static List<Integer> beats(int[] x, int fs) {
        int n = x.length;
        List<Integer> peaks = new ArrayList<>();
        if (n < 3) {
            return peaks;
        }
        double[] e = new double[n];
        for (int i = 1; i < n - 1; i++) {
            double d = x[i + 1] - x[i - 1];
            e[i] = d * d;
        }
        int w = Math.max(1, (int) (0.08 * fs));
        double[] m = new double[n];
        double acc = 0;
        for (int i = 0; i < n; i++) {
            acc += e[i] - (i >= w ? e[i - w] : 0);
            m[i] = acc / w;
        }
        double[] sorted = m.clone();
        Arrays.sort(sorted);
        double threshold = 0.3 * sorted[(int) (0.99 * (n - 1))];
        if (threshold <= 0) {
            return peaks;
        }
        int refractory = (int) (0.25 * fs);
        int i = 0;
        while (i < n) {
            if (m[i] <= threshold) {
                i++;
                continue;
            }
            int best = i;
            while (i < n && m[i] > threshold) {
                best = m[i] > m[best] ? i : best;
                i++;
            }
            if (peaks.isEmpty() || best - peaks.get(peaks.size() - 1) >= refractory) {
                peaks.add(best);
            } else if (m[best] > m[peaks.get(peaks.size() - 1)]) {
                peaks.set(peaks.size() - 1, best);
            }
        }
        return peaks;
    }

    private int[] rhythmChannel() {
        int[] c0 = channels.get(0);
        if (c0 != null && c0.length >= 2 * samplingRate) {
            return c0;
        }
        return channels.values().stream().max((a, b) -> a.length - b.length).orElse(null);
    }

    public int samplingRate() { return samplingRate; }
    public int frames() { return frames; }
    public int badFrames() { return badFrames; }
    public int beats() { return beats; }
    /** Beats per minute from the median R-R interval, null when not measurable. */
    public Integer rate() { return rate; }
    public boolean irregular() { return irregular; }
    public List<Integer> noisyChannels() { return noisyChannels; }
    public boolean unreadable() { return problem != null; }
    /** Samples of one channel 0..8, or null. */
    public int[] channel(int c) { int[] s = channels.get(c); return s == null ? null : s.clone(); }

    /** The data-validation instruction: what to do when unreadable, else empty. */
    public String instruction() {
        return problem == null ? "" : problem;
    }

    public String technicalInstructions() {
        if (noisyChannels.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder("Noise was found on channel");
        sb.append(noisyChannels.size() > 1 ? "s " : " ");
        for (int i = 0; i < noisyChannels.size(); i++) {
            sb.append(i == 0 ? "" : ", ").append(noisyChannels.get(i) + 1);
        }
        return sb.append(". Moisten the electrodes and sit still while recording.").toString();
    }

    /** Priority flag: a rate under 40 or over 150 per minute. */
    public boolean urgent() {
        return rate != null && (rate < 40 || rate > 150);
    }

    public List<Finding> findings() {
        boolean readable = problem == null;
        return List.of(
                new Finding(1, "Rhythm", "Regular rhythm, normal rate",
                        readable && !irregular && rate >= 60 && rate <= 100),
                new Finding(2, "Rate", "Slow heart rate", readable && rate < 60),
                new Finding(3, "Rate", "Fast heart rate", readable && rate > 100),
                new Finding(4, "Rhythm", "Irregular rhythm", readable && irregular),
                new Finding(5, "Technical", "Noisy leads", !noisyChannels.isEmpty()));
    }

    public boolean hasFindings() {
        return findings().stream().anyMatch(f -> f.present() && f.code() != 1);
    }

    /** Samples of a lead (see the class comment), or null when the channels it needs were not uploaded. */
    public int[] lead(String name) {
        int[] l1 = channels.get(1);
        int[] l2 = channels.get(2);
        int n = l1 == null || l2 == null ? 0 : Math.min(l1.length, l2.length);
        int[] out;
        switch (name) {
            case "rhythm": return channel(0);
            case "l1": return channel(1);
            case "l2": return channel(2);
            case "v1": case "v2": case "v3": case "v4": case "v5": case "v6":
                return channel(2 + (name.charAt(1) - '0'));
            case "l3": case "avr": case "avl": case "avf":
                if (n == 0) {
                    return null;
                }
                out = new int[n];
                for (int i = 0; i < n; i++) {
                    int a = l1[i];
                    int b = l2[i];
                    out[i] = switch (name) {
                        case "l3" -> b - a;
                        case "avr" -> -(a + b) / 2;
                        case "avl" -> a - b / 2;
                        default -> b - a / 2;
                    };
                }
                return out;
            default:
                return null;
        }
    }

    /** The lead drawn as the SVG below, as a Base64 PNG (what the ECG data answer carries), or null. */
    public String pngBase64(String name) {
        int[] x = lead(name);
        if (x == null || x.length == 0) {
            return null;
        }
        int width = Math.max(100, (int) Math.round(x.length * 100.0 / samplingRate));
        int height = 200;
        int min = Arrays.stream(x).min().getAsInt();
        int range = Math.max(1, Arrays.stream(x).max().getAsInt() - min);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0xfff8f8));
        g.fillRect(0, 0, width, height);
        g.setColor(new java.awt.Color(0xf4c0c0));
        for (int gx = 0; gx <= width; gx += 20) {
            g.drawLine(gx, 0, gx, height);
        }
        for (int gy = 0; gy <= height; gy += 20) {
            g.drawLine(0, gy, width, gy);
        }
        g.setColor(java.awt.Color.BLACK);
        int px = 0;
        int py = height - 10;
        for (int i = 0; i < x.length; i++) {
            int nx = (int) (i * (double) width / x.length);
            int ny = (int) (height - 10 - (x[i] - min) * (height - 20.0) / range);
            if (i > 0) {
                g.drawLine(px, py, nx, ny);
            }
            px = nx;
            py = ny;
        }
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** An SVG trace of the lead (100 px per second, grid every 0.2 s), or null. */
    public String svg(String name) {
        int[] x = lead(name);
        if (x == null || x.length == 0) {
            return null;
        }
        int width = Math.max(100, (int) Math.round(x.length * 100.0 / samplingRate));
        int height = 200;
        int min = Arrays.stream(x).min().getAsInt();
        int range = Math.max(1, Arrays.stream(x).max().getAsInt() - min);
        StringBuilder sb = new StringBuilder();
        sb.append(String.format(Locale.ROOT, "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"%d\" height=\"%d\" "
                + "viewBox=\"0 0 %d %d\"><rect width=\"100%%\" height=\"100%%\" fill=\"#fff8f8\"/>", width, height,
                width, height));
        for (int gx = 0; gx <= width; gx += 20) {
            sb.append(String.format(Locale.ROOT, "<line x1=\"%d\" y1=\"0\" x2=\"%d\" y2=\"%d\" stroke=\"#f4c0c0\"/>",
                    gx, gx, height));
        }
        for (int gy = 0; gy <= height; gy += 20) {
            sb.append(String.format(Locale.ROOT, "<line x1=\"0\" y1=\"%d\" x2=\"%d\" y2=\"%d\" stroke=\"#f4c0c0\"/>",
                    gy, width, gy));
        }
        sb.append("<polyline fill=\"none\" stroke=\"#000\" stroke-width=\"1.2\" points=\"");
        int step = Math.max(1, x.length / (width * 2));
        for (int i = 0; i < x.length; i += step) {
            double px = i * (double) width / x.length;
            double py = height - 10 - (x[i] - min) * (height - 20.0) / range;
            sb.append(String.format(Locale.ROOT, "%.1f,%.1f ", px, py));
        }
        sb.append("\"/><text x=\"4\" y=\"16\" font-size=\"14\">").append(name).append("</text></svg>");
        return sb.toString();
    }
}
