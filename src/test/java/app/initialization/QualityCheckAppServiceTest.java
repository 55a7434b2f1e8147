/*
 * Checks that the quality check turns out-of-order Bluetooth data frames into one row of samples
 * per channel. It wires a BluetoothService's controller into a BluetoothSdkWrapper and starts the
 * suspending getQualityCheck on an IO coroutine. It waits until the controller expects six
 * packets, then feeds one frame of type 1 followed by six data frames. The main looper is pumped
 * until the coroutine completes. The test then checks the first sample and the sample at position
 * 159 of each row, plus a row for a channel that was not enabled.
 */
package app.initialization;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;

import app.bluetooth.BluetoothService;
import app.bluetooth.CalbeLioController;
import app.bluetooth.EcgConfig;
import app.device.EcgSamples;
import app.ecg.SampleRate;
import app.session.AppSession;

import bluetooth.BluetoothSdkWrapper;

import com.calbelio.nativelib.CalbeLioNative;

import device.Frames;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import testing.AppTest;

/** The quality check turns the device's data frames into one row of samples per channel. */
public class QualityCheckAppServiceTest extends AppTest {

    /** A 16-bit data frame of channel 0..8: type 12c, its index in the channel, packets of it still to come. */
    private static byte[] frame(int channel, int index, int toCome, int... samples) {
        // Each sample takes two payload bytes, high byte first; for example 0x1234 becomes 0x12,
        // 0x34, and -600 becomes 0xFD, 0xA8, which reads back as -600 as a signed 16-bit value.
        byte[] payload = new byte[samples.length * 2];
        for (int i = 0; i < samples.length; i++) {
            payload[2 * i] = (byte) (samples[i] >> 8);
            payload[2 * i + 1] = (byte) samples[i];
        }
        // The frame type is 120 plus the channel, so channel 1 is sent as type 121.
        return Frames.build(120 + channel, index, 1, toCome, payload);
    }

    @Test
    public void samplesAreReadBigEndianAndEachChannelIsOrderedByPacketIndex() throws Exception {
        // The service's Handler is bound to the main looper, so anything it posts there runs only
        // when the test idles that looper in the loop further down.
        BluetoothService service = new BluetoothService(RuntimeEnvironment.getApplication(),
                new Handler(Looper.getMainLooper()));
        CalbeLioController controller = service.packetManager;
        BluetoothSdkWrapper wrapper = new BluetoothSdkWrapper(service);
        // The controller is handed to the wrapper as connected before the quality check is
        // created, so the check reads from this same controller.
        wrapper.onConnected(controller);
        QualityCheckAppService qualityCheck = new QualityCheckAppService(RuntimeEnvironment.getApplication(),
                wrapper, new AppSession(), new CalbeLioNative());
        // Channel 1 for one second at 500 Hz: 3 packets, plus as many of channel 0.
        EcgConfig config = new EcgConfig(1, 0, 0, 0, 0, 0, 0, 0, SampleRate.RATE_500);
        // getQualityCheck is a suspend function; async on the IO dispatcher calls it with the
        // coroutine's continuation, cast to the type the method expects. The returned Deferred
        // lets the test poll for completion without blocking the main looper.
        Deferred<Object> result = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> qualityCheck.getQualityCheck(config, (Continuation<? super EcgSamples>)
                        continuation));
        long end = System.currentTimeMillis() + 5000;
        // totalPackets reaching 6 means the check has set up its expected count. If the 5 s
        // deadline passes first, the loop gives up and the frames are fed anyway.
        while (controller.totalPackets != 6 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // This type-1 frame carries a little-endian 16-bit 25 and goes in before any data frame.
        controller.onBytesRead(Frames.build(1, 0, 0, 0, Frames.le16(25)));
        // Parsed one after the other before the main thread hands any of them on.
        controller.onBytesRead(frame(0, 0, 2, 0x1234, 200));
        // The two channels are interleaved, and channel 1's index 1 arrives before its index 0.
        // The row can only start with 10, not 30, if packets are placed by index rather than by
        // arrival.
        controller.onBytesRead(frame(1, 1, 1, 30, 40));
        controller.onBytesRead(frame(0, 1, 1, 300, 400));
        controller.onBytesRead(frame(1, 0, 2, 10, 20));
        controller.onBytesRead(frame(0, 2, 0, 500, -600));
        controller.onBytesRead(frame(1, 2, 0, 50, 60));
        // The frames are handed on only through main-looper posts, so the looper is idled
        // repeatedly, with a further 5 s allowed past the first deadline.
        while (!result.isCompleted() && System.currentTimeMillis() < end + 5000) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // If the coroutine has not finished, getCompleted throws instead of returning a value.
        EcgSamples samples = (EcgSamples) result.getCompleted();
        short[] channel0 = samples.outputEcgData[0];
        short[] channel1 = samples.outputEcgData[1];
        // The first entry is the first sample of channel 0's index-0 packet, and position 159
        // holds the last sample of its index-2 packet. -600 survives only if the low byte is read
        // as unsigned.
        assertArrayEquals(new short[]{0x1234, -600}, new short[]{channel0[0], channel0[159]});
        assertArrayEquals(new short[]{10, 60}, new short[]{channel1[0], channel1[159]});
        // Channel 2 was 0 in the config, so its row holds zero.
        assertEquals(0, samples.outputEcgData[2][0]);
    }
}
