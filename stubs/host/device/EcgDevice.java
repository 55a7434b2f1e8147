// Stands in for the ECG device (the Bluetooth ECG recorder the app talks to), for tests and the start only; it is
// not part of the app. It plays the device's side of the protocol the app speaks (app/bluetooth/
// CalbeLioController, BluetoothService, bluetooth/BluetoothSdkWrapper) over Robolectric's shadow RFCOMM sockets and
// computes every frame it sends from its own state.
package device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothServerSocket;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The ECG device. The phone is the RFCOMM server (service "acmeBluetooth", {@link #SERVICE_UUID}); this device is
 * the client: {@link #connect()} hands a connected socket to the app's listening server socket through
 * ShadowBluetoothServerSocket.deviceConnected, then reads what the app writes (ShadowBluetoothSocket's output
 * stream sink) on a reader thread and writes its frames into the app's input (the input stream feeder) from one
 * long-lived writer thread. All protocol handling runs on one worker thread.
 *
 * <p>Answers: 3 init XML (HBInit, in parts), 4 device config XML (HBDeviceConfig, in parts), 5 one ACK per config
 * line, 6 the log (one frame per line, each after the app's ACK), 7 clears the log, 8/9 ACK then the ECG frames
 * (8 answers the electrode status instead while an electrode has no contact), 10 pace frames, 11 electrode status,
 * 15/17 ACK (firmware write/erase), 16 ACK and a reboot (link dropped, reconnect to the phone), 18 stops a
 * transfer, 19 calibration frames, 20 ACK (NACK for a code outside 0..7), 25 ACK then the quality-check frames,
 * 1000 its payload echoed, 900 nothing, any other type a NACK. A NACK from the app makes it send its last frames
 * again. Data frames go one at a time, each after the app's ACK of the one before, channels interleaved by time slot.
 */
public final class EcgDevice implements AutoCloseable {

    /** The service the app listens on (BluetoothService.SERVICE_UUID). */
    public static final UUID SERVICE_UUID = UUID.fromString("00000000-deca-fade-deca-deafdecacafe");

    public static final int NACK = 0, ACK = 1, SHUTDOWN_DEVICE = 2, GET_INIT_PACKET = 3, GET_DEVICE_CONFIG = 4,
            SET_DEVICE_CONFIG = 5, GET_DEVICE_LOG = 6, CLEAR_DEVICE_LOG = 7, GET_ECG_DATA = 8, GET_FORCE_ECG_DATA = 9,
            GET_PACE_DATA = 10, GET_ELECTRODES_STATUS = 11, ELECTRODES_STATUS = 12, KEEP_ALIVE = 14,
            WRITE_EXT_FLASH = 15, BOOT_FROM_EXT_FLASH = 16, ERASE_EXT_FLASH = 17, STOP_ECG_DATA = 18,
            GET_CALIBRATION_ECG_DATA = 19, SYSTEM_TEST_PACKET = 20, REJECTION = 21, START_BUTTON = 22,
            DEVICE_VALUE = 23, GET_QUALITY_CHECK_DATA = 25, WAKEUP = 900, RAW = 1000;

    /** Payload bytes of every data frame: 240 16-bit or 160 24-bit samples. */
    public static final int DATA_PAYLOAD = 480;
    /** Largest payload of one init, config or log part. */
    static final int PART_SIZE = 200;
    /** How long after an ACK that nothing else answers the device sends a KEEP_ALIVE. */
    static final long KEEP_ALIVE_AFTER_ACK_MS = 200;

    /** The electrodes and their bit in the status mask (a set bit = no contact). */
    public enum Electrode {
        LA(0), RA(1), LL(2), RL(3), C1(4), C2(5), X1(6), X2(7), X3(9);

        public final int bit;

        Electrode(int bit) {
            this.bit = bit;
        }
    }

    /** A frame the app sent, as received. */
    public record Command(int type, int seqLow, int seqHigh, int count, byte[] payload, boolean checksumOk,
                          long atMillis) {
    }

    /** A data request (8, 9, 19, 25): channel 1..8 durations in seconds, rate code (1 = 250 Hz, 2 = 500 Hz). */
    public record DataRequest(int type, int[] durations, int rateCode, int extraValue) {
    }

    /** Writable settings of the device config and their values at first power-on. */
    private static final String[][] SETTINGS = {
            {"BatteryCriticalLimit", "10"}, {"BTServiceName", null}, {"BTPinCode", "1234"}, {"BTCod", ""},
            {"ShutdownTimeout", "300"}, {"Backlight", "1"}, {"LogMode", "1"}, {"LeadLossDetection", "1"},
            {"PaceThreshold", "200"}, {"PaceDetection", "0"}, {"TIEnableInternalClock", "1"}, {"HBEcgDelay", "0"},
            {"HBMultiUserSizeAndGender", "0"}, {"SinglePairingListSize", "1"}, {"MultiPairingListSize", "4"}};
    private static final Pattern ELEMENT = Pattern.compile("<(\\w+)>([^<]*)</\\1>");
    private static final byte[] END = new byte[0];

    private final BluetoothDevice bluetoothDevice;
    private final ShadowBluetoothAdapter adapterShadow;
    private final ScheduledExecutorService worker;

    // ---- state (guarded by this)
    private long deviceId;
    private int firmwareVersion = 100;
    private Integer nextFirmwareVersion;
    private int deviceVersion = 1;
    private int hwDigitalVersion = 1;
    private int hwAnalogVersion = 1;
    private int batteryPercentage = 80;
    private int batteryLevelTurnOn = 2400;
    private int batteryLevelEndOfTx = 2380;
    private int batteryLevelTurnOff = 2360;
    private int attachedBeltSize = 255;
    private int systemStatus = 0;
    private Integer chipResolution = 16;
    private int heartRate = 72;
    /** Noise amplitude per data channel 0..8 in microvolts (a loose electrode), 0 = a clean signal. */
    private final int[] channelNoise = new int[9];
    private final Map<Electrode, Boolean> contact = new EnumMap<>(Electrode.class);
    private final Map<String, String> settings = new LinkedHashMap<>();
    private final List<String> log = new ArrayList<>();
    private int turnOnCount;
    private int measurementCount;
    private boolean on;
    private volatile long dataFrameDelayMillis;

    // ---- what the app sent
    private final List<Command> commands = new ArrayList<>();
    private final List<byte[]> rawCommands = new ArrayList<>();
    private final StringBuilder configText = new StringBuilder();
    private Integer genderAndSize;
    private DataRequest lastDataRequest;
    private byte[] firmwareImage;
    private int firmwareDeclaredLength;
    private int firmwareBytesWritten;
    private int firmwareChunks;
    private int reboots;
    private int dataFramesSent;

    // ---- link and transfers (worker thread)
    private Link link;
    private final Set<BluetoothServerSocket> usedServers = new HashSet<>();
    private long reconnectDeadline;
    private Transfer transfer;
    private List<byte[]> lastSent = List.of();
    private int nacksInRow;
    private int transmissionId;
    private volatile boolean closed;

    /** A device with this Bluetooth identity (address and name as the phone sees them). */
    public EcgDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
        this.adapterShadow = Shadow.extract(BluetoothAdapter.getDefaultAdapter());
        String a = bluetoothDevice.getAddress().replace(":", "");
        this.deviceId = Long.parseLong(a.substring(Math.max(0, a.length() - 6)), 16);
        for (Electrode e : Electrode.values()) {
            contact.put(e, true);
        }
        for (String[] s : SETTINGS) {
            settings.put(s[0], s[1] != null ? s[1] : String.valueOf(bluetoothDevice.getName()));
        }
        worker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "ecg-device " + bluetoothDevice.getAddress());
            t.setDaemon(true);
            return t;
        });
        worker.scheduleWithFixedDelay(this::watchLink, 100, 100, TimeUnit.MILLISECONDS);
    }

    /** A device with the given address and name (a remote device of the default adapter). */
    public static EcgDevice create(String address, String name) {
        BluetoothDevice d = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        ((ShadowBluetoothDevice) Shadow.extract(d)).setName(name);
        return new EcgDevice(d);
    }

    public BluetoothDevice bluetoothDevice() {
        return bluetoothDevice;
    }

    // =========================================================================================== connection

    /** Turns the device on and connects to the phone's listening server socket, waiting up to 10 s. */
    public void connect() {
        long deadline = System.currentTimeMillis() + 10_000;
        BluetoothServerSocket server;
        while ((server = listeningSocket()) == null) {
            if (System.currentTimeMillis() > deadline) {
                throw new IllegalStateException("the phone is not listening on " + SERVICE_UUID
                        + " (install ShadowRfcommAdapter)");
            }
            sleep(20);
        }
        connect(server, Math.max(1, deadline - System.currentTimeMillis()));
    }

    private void connect(BluetoothServerSocket serverSocket, long timeoutMillis) {
        Link l = call(() -> {
            powerOn();
            return openLink(serverSocket);
        });
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (!l.socket.isConnected()) {
            if (System.currentTimeMillis() > deadline) {
                throw new IllegalStateException("the phone did not accept the connection");
            }
            sleep(10);
        }
        l.accepted = true;
    }

    /** Whether the device is on (it is off after a SHUTDOWN_DEVICE until the next connect()). */
    public synchronized boolean isOn() {
        return on;
    }

    /** Drops the link as a device going out of range does; it stays on and connects again only by connect(). */
    public void disconnect() {
        run(() -> dropLink(link));
    }

    /** Drops the link and stops the device's threads. */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        run(() -> dropLink(link));
        closed = true;
        worker.shutdownNow();
    }

    /**
     * Pairs with the phone as the system reports it: bond state BONDING then BONDED, each as an
     * ACTION_BOND_STATE_CHANGED broadcast (delivered when the main looper runs), and the device among the
     * adapter's bonded devices.
     */
    public void pair(Context context) {
        ShadowBluetoothDevice d = Shadow.extract(bluetoothDevice);
        int[] states = {BluetoothDevice.BOND_NONE, BluetoothDevice.BOND_BONDING, BluetoothDevice.BOND_BONDED};
        for (int i = 1; i < states.length; i++) {
            d.setBondState(states[i]);
            Intent intent = new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            intent.putExtra(BluetoothDevice.EXTRA_DEVICE, bluetoothDevice);
            intent.putExtra(BluetoothDevice.EXTRA_BOND_STATE, states[i]);
            intent.putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, states[i - 1]);
            context.sendBroadcast(intent);
        }
        Set<BluetoothDevice> bonded = new HashSet<>(BluetoothAdapter.getDefaultAdapter().getBondedDevices());
        bonded.add(bluetoothDevice);
        adapterShadow.setBondedDevices(bonded);
    }

    /**
     * Answers the phone's inquiry as the system reports it: while the phone's adapter is discovering, an
     * ACTION_FOUND broadcast with this device and its name (delivered when the main looper runs). Returns whether
     * the phone was discovering.
     */
    public boolean inquiryResponse(Context context) {
        if (!BluetoothAdapter.getDefaultAdapter().isDiscovering()) {
            return false;
        }
        Intent intent = new Intent(BluetoothDevice.ACTION_FOUND);
        intent.putExtra(BluetoothDevice.EXTRA_DEVICE, bluetoothDevice);
        intent.putExtra(BluetoothDevice.EXTRA_NAME, bluetoothDevice.getName());
        context.sendBroadcast(intent);
        return true;
    }

    private void powerOn() {
        synchronized (this) {
            if (on) {
                return;
            }
            on = true;
            turnOnCount++;
            log.add("Power on");
        }
    }

    /** The phone's listening server socket for the service, not one used before and not closed, or null. */
    private BluetoothServerSocket listeningSocket() {
        if (adapterShadow instanceof ShadowRfcommAdapter rfcomm) {
            synchronized (this) {
                return rfcomm.listeningSocket(SERVICE_UUID, usedServers);
            }
        }
        return null;
    }

    /** Worker: a connected socket handed to the server socket, with its reader and writer threads. */
    private Link openLink(BluetoothServerSocket server) {
        dropLink(link);
        synchronized (this) {
            usedServers.add(server);
        }
        ShadowBluetoothServerSocket shadowServer = Shadow.extract(server);
        BluetoothSocket socket = shadowServer.deviceConnected(bluetoothDevice);
        ShadowBluetoothSocket shadowSocket = Shadow.extract(socket);
        Link l = new Link(socket, shadowSocket.getOutputStreamSink(), shadowSocket.getInputStreamFeeder());
        link = l;
        transfer = null;
        lastSent = List.of();
        l.start();
        return l;
    }

    /** Worker: ends a link; the app's read of its input then ends (end of stream), as on a real link loss. */
    private void dropLink(Link l) {
        if (l == null) {
            return;
        }
        if (link == l) {
            link = null;
            transfer = null;
        }
        l.close();
    }

    /** Worker, every 100 ms: notices the app closing its socket (the shadow socket's state turns CLOSED). */
    private void watchLink() {
        Link l = link;
        if (l == null) {
            return;
        }
        if (l.socket.isConnected()) {
            l.accepted = true;
        } else if (l.accepted) {
            linkLost(l, "the phone closed the connection");
        }
    }

    /** Worker: the link failed or the phone hung up; an automatic reconnect follows if on. */
    private void linkLost(Link l, String why) {
        if (link != l) {
            return;
        }
        dropLink(l);
        boolean again;
        synchronized (this) {
            log.add("Link lost: " + why);
            again = on;
        }
        if (again) {
            scheduleReconnect(300);
        }
    }

    /** Worker: tries to connect to a fresh listening server socket from delay on, for up to two minutes. */
    private void scheduleReconnect(long delayMillis) {
        reconnectDeadline = System.currentTimeMillis() + delayMillis + 120_000;
        worker.schedule(this::tryReconnect, delayMillis, TimeUnit.MILLISECONDS);
    }

    private void tryReconnect() {
        synchronized (this) {
            if (!on || closed) {
                return;
            }
        }
        if (link != null) {
            return;
        }
        BluetoothServerSocket server = listeningSocket();
        if (server != null) {
            openLink(server);
        } else if (System.currentTimeMillis() < reconnectDeadline) {
            worker.schedule(this::tryReconnect, 100, TimeUnit.MILLISECONDS);
        }
    }

    /** One connection: the app's socket, its streams and the device's two threads on them. */
    private final class Link {
        final BluetoothSocket socket;
        final InputStream fromApp;
        final OutputStream toApp;
        final BlockingQueue<byte[]> out = new LinkedBlockingQueue<>();
        final Frames.Parser parser = new Frames.Parser();
        final Thread reader;
        final Thread writer;
        volatile boolean accepted;
        volatile boolean ended;

        Link(BluetoothSocket socket, InputStream fromApp, OutputStream toApp) {
            this.socket = socket;
            this.fromApp = fromApp;
            this.toApp = toApp;
            reader = new Thread(this::readLoop, "ecg-device reader");
            writer = new Thread(this::writeLoop, "ecg-device writer");
            reader.setDaemon(true);
            writer.setDaemon(true);
        }

        void start() {
            reader.start();
            writer.start();
        }

        void send(byte[] frame) {
            if (!ended) {
                out.add(frame);
            }
        }

        void close() {
            if (ended) {
                return;
            }
            ended = true;
            out.add(END);
            reader.interrupt();
        }

        /** Reads the app's writes; a pipe whose last writer thread ended reports an error until the next write. */
        private void readLoop() {
            byte[] buf = new byte[2048];
            while (!ended) {
                int n;
                try {
                    n = fromApp.read(buf);
                } catch (InterruptedIOException e) {
                    continue;
                } catch (IOException e) {
                    if (ended) {
                        break;
                    }
                    sleep(10);
                    continue;
                }
                if (n < 0) {
                    submit(() -> linkLost(this, "end of stream"));
                    break;
                }
                byte[] chunk = Arrays.copyOf(buf, n);
                submit(() -> onBytes(this, chunk));
            }
        }

        /** The only thread that writes into the app's input, so the app's reads never see a dead writer. */
        private void writeLoop() {
            try {
                while (true) {
                    byte[] frame = out.take();
                    if (frame == END) {
                        break;
                    }
                    toApp.write(frame);
                    toApp.flush();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (IOException e) {
                submit(() -> linkLost(this, "write failed: " + e.getMessage()));
            } finally {
                try {
                    toApp.close();
                } catch (IOException ignored) {
                    // already closed
                }
            }
        }
    }

    // =========================================================================================== protocol

    /** Worker: bytes from the app. */
    private void onBytes(Link l, byte[] chunk) {
        if (link != l) {
            return;
        }
        for (Frames.Frame f : l.parser.feed(chunk, chunk.length)) {
            if (link != l) {
                return;
            }
            onFrame(l, f);
        }
    }

    private void onFrame(Link l, Frames.Frame f) {
        synchronized (this) {
            commands.add(new Command(f.type(), f.seqLow(), f.seqHigh(), f.count(), f.payload(), f.valid(),
                    System.currentTimeMillis()));
        }
        if (!f.valid()) {
            reply(l, f, NACK, Frames.le16(f.type()));
            return;
        }
        if (f.type() != NACK) {
            nacksInRow = 0;
        }
        switch (f.type()) {
            case WAKEUP -> {
            }
            case NACK -> {
                if (++nacksInRow <= 3) {
                    send(l, lastSent);
                }
            }
            case ACK -> onAck(l, f);
            case SHUTDOWN_DEVICE -> {
                synchronized (this) {
                    on = false;
                    log.add("Shutdown");
                }
                worker.schedule(() -> dropLink(l), 100, TimeUnit.MILLISECONDS);
            }
            case GET_INIT_PACKET -> send(l, parts(GET_INIT_PACKET, initXml()));
            case GET_DEVICE_CONFIG -> send(l, parts(GET_DEVICE_CONFIG, configXml()));
            case SET_DEVICE_CONFIG -> onConfigLine(l, f);
            case GET_DEVICE_LOG -> {
                // The app repeats the request every 2 s until a log frame arrived; a transfer under way goes on.
                if (transfer == null || transfer.family != 0) {
                    transfer = new Transfer(logFrames());
                    sendNext(l);
                }
            }
            case CLEAR_DEVICE_LOG -> {
                synchronized (this) {
                    log.clear();
                }
            }
            case GET_ECG_DATA, GET_FORCE_ECG_DATA -> onEcgRequest(l, f);
            case GET_PACE_DATA -> {
                byte[] p = f.payload();
                int seconds = p.length >= 2 ? Frames.le(p, 0, 2) : 3;
                int rate = p.length >= 3 ? p[2] & 0xFF : 2;
                if (rate != 1 && rate != 2) {
                    reply(l, f, NACK, Frames.le16(f.type()));
                    return;
                }
                int[] counts = new int[9];
                counts[0] = packets(seconds, rate, 2);
                startData(l, 3, rate, 2, counts, false);
            }
            case GET_ELECTRODES_STATUS -> reply(l, f, ELECTRODES_STATUS, Frames.le16(electrodeMask()));
            case ERASE_EXT_FLASH -> {
                synchronized (this) {
                    firmwareDeclaredLength = Frames.le(f.payload(), 0, 4);
                    firmwareImage = new byte[Math.max(0, firmwareDeclaredLength)];
                    firmwareBytesWritten = 0;
                }
                reply(l, f, ACK, Frames.le16(f.type()));
            }
            case WRITE_EXT_FLASH -> onFirmwareChunk(l, f);
            case BOOT_FROM_EXT_FLASH -> onBoot(l, f);
            case STOP_ECG_DATA -> {
                if (transfer != null && transfer.family != 0) {
                    transfer = null;
                }
            }
            case GET_CALIBRATION_ECG_DATA, GET_QUALITY_CHECK_DATA -> onEcgRequest(l, f);
            case SYSTEM_TEST_PACKET -> {
                int value = Frames.le(f.payload(), 0, 4);
                boolean ok = f.payload().length >= 4 && value >= 0 && value <= 7;
                if (ok) {
                    synchronized (this) {
                        genderAndSize = value;
                        settings.put("HBMultiUserSizeAndGender", String.valueOf(value));
                    }
                }
                reply(l, f, ok ? ACK : NACK, Frames.le16(f.type()));
            }
            default -> {
                if (f.type() >= RAW && f.type() <= 2000) {
                    synchronized (this) {
                        rawCommands.add(f.payload());
                    }
                    reply(l, f, RAW, f.payload());
                } else {
                    reply(l, f, NACK, Frames.le16(f.type()));
                }
            }
        }
    }

    /** Worker: an ACK from the app; it may release the next frame of a transfer. */
    private void onAck(Link l, Frames.Frame f) {
        byte[] p = f.payload();
        if (p.length < 2) {
            return;
        }
        // sendAckWithRetry writes the acknowledged type low byte first, the ACK after an init or config reply
        // (SendConfigLambda) high byte first: [0x00, 0x03] can only be type 3.
        int acked = (p[0] == 0 && p[1] != 0) ? p[1] & 0xFF : Frames.le(p, 0, 2);
        Transfer t = transfer;
        boolean advanced = false;
        if (t != null && t.awaiting != null && acked == t.awaitType
                && (t.family == 0 || (f.seqLow() == t.awaitLow && f.seqHigh() == t.awaitHigh))) {
            t.awaiting = null;
            advanced = true;
            if (dataFrameDelayMillis > 0) {
                worker.schedule(() -> {
                    if (transfer == t && link == l) {
                        sendNext(l);
                    }
                }, dataFrameDelayMillis, TimeUnit.MILLISECONDS);
            } else {
                sendNext(l);
            }
        }
        // The app resends an ACK every 500 ms until bytes arrived within the last 500 ms, and after ten tries
        // reports "ack_failed". Where nothing else follows an ACK (the end of a transfer, a repeated ACK) the
        // device answers with a KEEP_ALIVE so that the app's retry ends.
        if (!advanced || transfer != t) {
            worker.schedule(() -> {
                if (link == l) {
                    l.send(Frames.build(KEEP_ALIVE, 0, 0, 0, null));
                }
            }, KEEP_ALIVE_AFTER_ACK_MS, TimeUnit.MILLISECONDS);
        }
    }

    /** Worker: 8, 9, 19 or 25 with its config payload (8 x channel seconds LE16, rate code[, extra LE16]). */
    private void onEcgRequest(Link l, Frames.Frame f) {
        byte[] p = f.payload();
        int rate = p.length >= 17 ? p[16] & 0xFF : -1;
        if (rate != 1 && rate != 2) {
            reply(l, f, NACK, Frames.le16(f.type()));
            return;
        }
        int[] durations = new int[8];
        for (int i = 0; i < 8; i++) {
            durations[i] = (short) Frames.le(p, 2 * i, 2);
        }
        int extra = p.length >= 19 ? Frames.le(p, 17, 2) : -1;
        int resolution;
        synchronized (this) {
            lastDataRequest = new DataRequest(f.type(), durations, rate, extra);
            resolution = chipResolution != null && chipResolution == 24 ? 24 : 16;
        }
        if (f.type() == GET_ECG_DATA && electrodeMask() != 0) {
            reply(l, f, ELECTRODES_STATUS, Frames.le16(electrodeMask()));
            return;
        }
        // The quality check is always 16-bit: the app counts its packets at 480/960 ms and reads 16-bit samples.
        int family = switch (f.type()) {
            case GET_CALIBRATION_ECG_DATA -> resolution == 24 ? 5 : 4;
            case GET_QUALITY_CHECK_DATA -> 1;
            default -> resolution == 24 ? 2 : 1;
        };
        int bytesPerSample = family == 2 || family == 5 ? 3 : 2;
        int[] counts = new int[9];
        for (int c = 1; c <= 8; c++) {
            counts[c] = packets(durations[c - 1], rate, bytesPerSample);
            counts[0] = Math.max(counts[0], counts[c]);
        }
        if (f.type() == GET_ECG_DATA || f.type() == GET_FORCE_ECG_DATA || f.type() == GET_QUALITY_CHECK_DATA) {
            // 25 must be acknowledged before its frames (the app then passes them on one by one); 8/9 may be.
            reply(l, f, ACK, Frames.le16(f.type()));
        }
        startData(l, family, rate, bytesPerSample, counts,
                f.type() == GET_ECG_DATA || f.type() == GET_FORCE_ECG_DATA);
    }

    /**
     * Packets of one channel of seconds at a rate: one packet covers 480 bytes of samples (480/960 ms for 16-bit,
     * 320/640 ms for 24-bit at 500/250 Hz); an exact multiple gets one packet more (as the app counts them).
     */
    static int packets(int seconds, int rateCode, int bytesPerSample) {
        if (seconds <= 0) {
            return 0;
        }
        int sampleRate = rateCode == 1 ? 250 : 500;
        int msPerPacket = DATA_PAYLOAD / bytesPerSample * 1000 / sampleRate;
        int ms = seconds * 1000;
        return ms % msPerPacket == 0 ? ms / msPerPacket + 1 : (ms + msPerPacket - 1) / msPerPacket;
    }

    /** Worker: starts a data transfer (recording = an ECG for 8/9) and sends its first frame. */
    private void startData(Link l, int family, int rateCode, int bytesPerSample, int[] counts, boolean recording) {
        transmissionId = transmissionId % 255 + 1;
        Transfer t = new Transfer(family, rateCode, bytesPerSample, transmissionId, counts, recording);
        if (t.total() == 0) {
            return;
        }
        transfer = t;
        sendNext(l);
    }

    /** Worker: the next frame of the current transfer. */
    private void sendNext(Link l) {
        Transfer t = transfer;
        if (t == null || t.finished()) {
            return;
        }
        byte[] frame = t.frame(t.next);
        t.next++;
        if (t.family != 0) {
            synchronized (this) {
                dataFramesSent++;
            }
        }
        if (t.finished()) {
            // The app acknowledges every frame but the last data frame; nothing follows the last frame.
            t.awaiting = null;
            transfer = null;
            if (t.recording) {
                synchronized (this) {
                    measurementCount++;
                    log.add("ECG data sent: " + t.total() + " frames");
                }
            }
        } else {
            t.awaiting = frame;
        }
        t.awaitType = Frames.le(frame, 10, 2);
        t.awaitLow = frame[12] & 0xFF;
        t.awaitHigh = frame[13] & 0xFF;
        send(l, List.of(frame));
    }

    /** A transfer paced by the app's ACKs: data frames (family 1..5) or log frames (family 0). */
    private final class Transfer {
        final int family;
        final int rateCode;
        final int bytesPerSample;
        final int id;
        final boolean recording;
        final List<int[]> slots = new ArrayList<>();
        final List<byte[]> logFrames;
        int next;
        byte[] awaiting;
        int awaitType;
        int awaitLow;
        int awaitHigh;

        Transfer(List<byte[]> logFrames) {
            this.family = 0;
            this.rateCode = 0;
            this.bytesPerSample = 0;
            this.id = 0;
            this.recording = false;
            this.logFrames = logFrames;
        }

        /** Slot k holds one frame for each channel with more than k packets, channel 0 first. */
        Transfer(int family, int rateCode, int bytesPerSample, int id, int[] counts, boolean recording) {
            this.family = family;
            this.rateCode = rateCode;
            this.bytesPerSample = bytesPerSample;
            this.id = id;
            this.recording = recording;
            this.logFrames = null;
            int longest = Arrays.stream(counts).max().orElse(0);
            for (int k = 0; k < longest; k++) {
                for (int c = 0; c < counts.length; c++) {
                    if (counts[c] > k) {
                        slots.add(new int[]{c, k, counts[c] - 1 - k});
                    }
                }
            }
        }

        int total() {
            return logFrames != null ? logFrames.size() : slots.size();
        }

        boolean finished() {
            return next >= total();
        }

        /**
         * Data frame i: type = family*100 + rate code*10 + channel, byte 12 = packet index within the channel,
         * byte 13 = transmission id, count = packets of that channel still to follow.
         */
        byte[] frame(int i) {
            if (logFrames != null) {
                return logFrames.get(i);
            }
            int[] s = slots.get(i);
            int samples = DATA_PAYLOAD / bytesPerSample;
            int sampleRate = rateCode == 1 ? 250 : 500;
            int bpm;
            int noise;
            synchronized (EcgDevice.this) {
                bpm = heartRate;
                noise = channelNoise[s[0]];
            }
            byte[] payload = Waveform.payload(family, s[0], (long) s[1] * samples, samples, bytesPerSample,
                    sampleRate, bpm, noise);
            return Frames.build(family * 100 + rateCode * 10 + s[0], s[1], id, s[2], payload);
        }
    }

    /** Worker: one line of SET_DEVICE_CONFIG (seq = line index, count = lines remaining). */
    private void onConfigLine(Link l, Frames.Frame f) {
        String line = new String(f.payload(), StandardCharsets.US_ASCII);
        synchronized (this) {
            if (f.seqLow() == 0 && f.seqHigh() == 0) {
                configText.setLength(0);
            }
            configText.append(line);
            if (f.count() == 0) {
                int changed = 0;
                Matcher m = ELEMENT.matcher(configText);
                while (m.find()) {
                    String value = unescape(m.group(2).trim());
                    if (settings.containsKey(m.group(1)) && !value.equals(settings.put(m.group(1), value))) {
                        changed++;
                    }
                }
                log.add("Config written: " + changed + " settings changed");
            }
        }
        reply(l, f, ACK, Frames.le16(f.type()));
    }

    /** Worker: WRITE_EXT_FLASH payload = flash offset LE32 + image bytes; needs an erase first. */
    private void onFirmwareChunk(Link l, Frames.Frame f) {
        byte[] p = f.payload();
        boolean ok;
        synchronized (this) {
            ok = firmwareImage != null && p.length >= 4;
            if (ok) {
                int offset = Frames.le(p, 0, 4);
                int len = p.length - 4;
                if (offset + len > firmwareImage.length) {
                    firmwareImage = Arrays.copyOf(firmwareImage, offset + len);
                }
                System.arraycopy(p, 4, firmwareImage, offset, len);
                firmwareBytesWritten += len;
                firmwareChunks++;
            }
        }
        reply(l, f, ok ? ACK : NACK, Frames.le16(f.type()));
    }

    /** Worker: BOOT_FROM_EXT_FLASH: ACK and reboot when a whole image was written, else NACK. */
    private void onBoot(Link l, Frames.Frame f) {
        boolean ok;
        synchronized (this) {
            ok = firmwareImage != null && firmwareBytesWritten >= firmwareDeclaredLength;
        }
        reply(l, f, ok ? ACK : NACK, Frames.le16(f.type()));
        if (!ok) {
            return;
        }
        worker.schedule(() -> {
            if (link != l) {
                return;
            }
            dropLink(l);
            synchronized (this) {
                reboots++;
                if (nextFirmwareVersion != null) {
                    firmwareVersion = nextFirmwareVersion;
                    nextFirmwareVersion = null;
                }
                firmwareDeclaredLength = Integer.MAX_VALUE;
                log.add("Booted firmware " + firmwareVersion + " (" + firmwareImage.length + " bytes)");
                turnOnCount++;
            }
            scheduleReconnect(1000);
        }, 300, TimeUnit.MILLISECONDS);
    }

    /** Worker: a reply to f (its sequence bytes echoed, nothing to follow). */
    private void reply(Link l, Frames.Frame f, int type, byte[] payload) {
        send(l, List.of(Frames.build(type, f.seqLow(), f.seqHigh(), 0, payload)));
    }

    private void send(Link l, List<byte[]> frames) {
        if (frames.isEmpty()) {
            return;
        }
        lastSent = frames;
        for (byte[] frame : frames) {
            l.send(frame);
        }
    }

    /** text in parts of at most PART_SIZE bytes: seq = part index, count = parts still to follow. */
    private static List<byte[]> parts(int type, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        int n = Math.max(1, (bytes.length + PART_SIZE - 1) / PART_SIZE);
        List<byte[]> frames = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            byte[] part = Arrays.copyOfRange(bytes, i * PART_SIZE, Math.min(bytes.length, (i + 1) * PART_SIZE));
            frames.add(Frames.build(type, i, i >> 8, n - 1 - i, part));
        }
        return frames;
    }

    /** One frame per log line (UTF-8 text; an empty log gives one empty frame), count = frames to follow. */
    private synchronized List<byte[]> logFrames() {
        List<String> lines = log.isEmpty() ? List.of("") : new ArrayList<>(log);
        List<byte[]> frames = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            frames.add(Frames.build(GET_DEVICE_LOG, i, i >> 8, lines.size() - 1 - i,
                    lines.get(i).getBytes(StandardCharsets.UTF_8)));
        }
        return frames;
    }

    // =========================================================================================== XML

    /** The init packet (app/session/CalbeLioInitInfo, root HBInit). */
    synchronized String initXml() {
        StringBuilder sb = new StringBuilder("<HBInit>");
        element(sb, "DeviceId", deviceId);
        versionsAndBattery(sb);
        element(sb, "HBMultiUserSizeAndGender", settings.get("HBMultiUserSizeAndGender"));
        if (chipResolution != null) {
            element(sb, "TIEcgChipResolution", chipResolution);
        }
        return sb.append("</HBInit>").toString();
    }

    /** The elements the init packet and the device config share, from FirmwareVersion to EcgPacketSize. */
    private void versionsAndBattery(StringBuilder sb) {
        element(sb, "FirmwareVersion", firmwareVersion);
        element(sb, "DeviceVersion", deviceVersion);
        element(sb, "HWDigitalVersion", hwDigitalVersion);
        element(sb, "HWAnalogVersion", hwAnalogVersion);
        element(sb, "BatteryLevelTurnOn", batteryLevelTurnOn);
        element(sb, "BatteryLevelEndOfTx", batteryLevelEndOfTx);
        element(sb, "BatteryLevelTurnOff", batteryLevelTurnOff);
        element(sb, "BatteryPercentage", batteryPercentage);
        element(sb, "AttachedBeltSize", attachedBeltSize);
        element(sb, "SystemStatus", systemStatus);
        element(sb, "EcgPacketSize", DATA_PAYLOAD);
    }

    /** The device config (app/session/CalbeLioDeviceConfig, root HBDeviceConfig), in its element order. */
    synchronized String configXml() {
        StringBuilder sb = new StringBuilder("<HBDeviceConfig>");
        element(sb, "DeviceId", deviceId);
        element(sb, "BTMacAddress", bluetoothDevice.getAddress());
        versionsAndBattery(sb);
        element(sb, "BatteryCriticalLimit", settings.get("BatteryCriticalLimit"));
        element(sb, "BTServiceName", settings.get("BTServiceName"));
        element(sb, "BTPinCode", settings.get("BTPinCode"));
        if (!settings.get("BTCod").isEmpty()) {
            element(sb, "BTCod", settings.get("BTCod"));
        }
        for (String name : new String[]{"ShutdownTimeout", "Backlight", "LogMode", "LeadLossDetection",
                "PaceThreshold", "PaceDetection"}) {
            element(sb, name, settings.get(name));
        }
        element(sb, "HBTurnOnCount", turnOnCount);
        element(sb, "HBEcgMeasurementCount", measurementCount);
        for (String name : new String[]{"TIEnableInternalClock", "HBEcgDelay", "HBMultiUserSizeAndGender",
                "SinglePairingListSize", "MultiPairingListSize"}) {
            element(sb, name, settings.get(name));
        }
        return sb.append("</HBDeviceConfig>").toString();
    }

    private static void element(StringBuilder sb, String name, Object value) {
        String v = String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        sb.append('<').append(name).append('>').append(v).append("</").append(name).append('>');
    }

    private static String unescape(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
                .replace("&amp;", "&");
    }

    // =========================================================================================== unsolicited

    /** Sends the electrode status (12) without being asked. */
    public void sendElectrodeStatus() {
        sendNow(Frames.build(ELECTRODES_STATUS, 0, 0, 0, Frames.le16(electrodeMask())));
    }

    private void sendNow(byte[] frame) {
        run(() -> {
            if (link != null) {
                send(link, List.of(frame));
            }
        });
    }

    // =========================================================================================== state

    /** The version the device reports after it boots the next firmware image it receives. */
    public synchronized void setNextFirmwareVersion(int version) {
        nextFirmwareVersion = version;
    }

    public synchronized void setBatteryPercentage(int percent) {
        batteryPercentage = percent;
    }

    /** Whether an electrode touches the skin (all do at first). */
    public synchronized void setElectrodeContact(Electrode electrode, boolean touching) {
        contact.put(electrode, touching);
    }

    /** Noise on the ECG of data channel 0..8 (as from a loose electrode), amplitude in microvolts; 0 = none. */
    public synchronized void setChannelNoise(int channel, int microvolts) {
        channelNoise[channel] = Math.max(0, microvolts);
    }

    public synchronized void addLogLine(String line) {
        log.add(line);
    }

    /** Delay between the app's ACK and the next data frame (0 at first; keep it under 500 ms). */
    public synchronized void setDataFrameDelayMillis(long millis) {
        dataFrameDelayMillis = millis;
    }

    public synchronized long deviceId() {
        return deviceId;
    }

    public synchronized int firmwareVersion() {
        return firmwareVersion;
    }

    /** The ELECTRODES_STATUS mask: a set bit for each electrode without contact. */
    public synchronized int electrodeMask() {
        int mask = 0;
        for (Map.Entry<Electrode, Boolean> e : contact.entrySet()) {
            if (!e.getValue()) {
                mask |= 1 << e.getKey().bit;
            }
        }
        return mask;
    }

    public synchronized String setting(String name) {
        return settings.get(name);
    }

    public synchronized Map<String, String> settings() {
        return new LinkedHashMap<>(settings);
    }

    public synchronized List<String> logLines() {
        return new ArrayList<>(log);
    }

    // =========================================================================================== what the app sent

    /** Every frame received from the app, oldest first (wake-ups and ACKs included). */
    public synchronized List<Command> commands() {
        return new ArrayList<>(commands);
    }

    public synchronized List<Command> commandsOfType(int type) {
        return commands.stream().filter(c -> c.type() == type).toList();
    }

    /** The gender and belt size code the app set (SYSTEM_TEST_PACKET), or null. */
    public synchronized Integer genderAndSize() {
        return genderAndSize;
    }

    /** The last data request (8, 9, 19 or 25), or null. */
    public synchronized DataRequest lastDataRequest() {
        return lastDataRequest;
    }

    public synchronized int dataFramesSent() {
        return dataFramesSent;
    }

    /** The payloads of the raw commands (1000) received. */
    public synchronized List<byte[]> rawCommands() {
        return new ArrayList<>(rawCommands);
    }

    /** The firmware image written since the last erase, or null. */
    public synchronized byte[] firmwareImage() {
        return firmwareImage == null ? null : firmwareImage.clone();
    }

    /** WRITE_EXT_FLASH frames accepted. */
    public synchronized int firmwareChunks() {
        return firmwareChunks;
    }

    public synchronized int reboots() {
        return reboots;
    }

    // =========================================================================================== helpers

    private void submit(Runnable r) {
        if (!closed) {
            try {
                worker.execute(r);
            } catch (RuntimeException ignored) {
                // shut down
            }
        }
    }

    /** Runs r on the worker and waits for it. */
    private void run(Runnable r) {
        call(() -> {
            r.run();
            return null;
        });
    }

    private <T> T call(java.util.concurrent.Callable<T> c) {
        if (closed) {
            throw new IllegalStateException("device closed");
        }
        try {
            return worker.submit(c).get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
