/*
 * Drives a CalbeLioController on Robolectric's main looper, capturing every outgoing frame in a
 * list and recording every PacketListener call as text. Tests feed device bytes through
 * onBytesRead, poll with until so posted work runs, then check the recorded calls and the written
 * frames, whose type is read at offset 10.
 */
package app.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import device.Frames;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import testing.AppTest;

/** The device protocol engine: frames it writes, frames it parses, its ACKs and NACKs. */
public class CalbeLioControllerTest extends AppTest {
    private final List<byte[]> written = new CopyOnWriteArrayList<>();
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private CalbeLioController controller;

    @Before
    public void newController() {
        controller = new CalbeLioController(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()),
                written::add);
        // A dynamic proxy stands in for the listener and turns each call into a string such as
        // onConfigData[true, ...]; a leading byte[] argument is left out of that text.
        controller.callback = (PacketListener) Proxy.newProxyInstance(PacketListener.class.getClassLoader(),
                new Class<?>[]{PacketListener.class}, (proxy, method, args) -> {
                    // onMessage carries the controller's log lines ("SENT: ..."), not the device's answers.
                    if (!method.getName().equals("onMessage")) {
                        calls.add(method.getName() + (args == null ? "" : Arrays.deepToString(Arrays.copyOfRange(
                                args, args[0] instanceof byte[] ? 1 : 0, args.length))));
                    }
                    return null;
                });
    }

    /**
     * Polls for up to 8 s, idling the main looper before each check so timed re-sends posted to
     * the handler run; a timeout lists the calls seen.
     */
    private void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; calls " + calls);
            }
            Thread.yield();
        }
    }

    private boolean called(String call) {
        return calls.contains(call);
    }

    private List<byte[]> writtenOfType(int type) {
        return written.stream().filter(f -> Frames.le(f, 10, 2) == type).toList();
    }

    @Test
    public void aCommandFrameCarriesItsSizeTypeSequenceAndChecksum() {
        controller.wakeUp();
        // The size byte is the frame length minus five: 0x0c for this 17-byte frame, 0x10 for the
        // 21-byte one below.
        assertEquals("55 00 00 0c ff ff ff ff ff ff 84 03 00 00 00 00 73", Frames.hex(written.get(0)));
        controller.sendPacket((short) 20, (short) 258, (short) 3, Frames.le32(7), null);
        byte[] frame = written.get(1);
        // Type 20, sequence 258 and 3 follow as little-endian 16-bit fields at offsets 10, 12 and
        // 14, then the 4-byte payload; one checksum byte closes the frame.
        assertEquals("55 00 00 10 ff ff ff ff ff ff 14 00 02 01 03 00 07 00 00 00",
                Frames.hex(Arrays.copyOf(frame, 20)));
        int sum = 0;
        for (int i = 2; i < frame.length; i++) {
            sum += frame[i];
        }
        assertEquals(0, sum & 0xFF);
        assertEquals(21, frame.length);
    }

    @Test
    public void framesInPiecesAreJoinedGarbageIsSkippedAndABadChecksumIsNacked() {
        byte[] status = Frames.build(12, 0, 0, 0, Frames.le16(0));
        byte[] noise = {0x12, 0x34, 0x56};
        // Three junk bytes precede the status frame, which is split after its 15th byte across two
        // reads, so the parser must skip the junk and join the pieces.
        byte[] first = new byte[noise.length + 15];
        System.arraycopy(noise, 0, first, 0, noise.length);
        System.arraycopy(status, 0, first, noise.length, 15);
        controller.onBytesRead(first);
        controller.onBytesRead(Arrays.copyOfRange(status, 15, status.length));
        until("the status", () -> calls.size() == 1);
        byte[] corrupt = Frames.build(12, 0, 0, 0, Frames.le16(1));
        // Incrementing the last byte breaks the checksum: the frame yields a 17-byte type 0 frame
        // and no listener call.
        corrupt[corrupt.length - 1]++;
        controller.onBytesRead(corrupt);
        until("a NACK", () -> writtenOfType(0).size() == 1);
        assertEquals(1, calls.size());
        assertEquals(17, writtenOfType(0).get(0).length);
    }

    @Test
    public void theElectrodeStatusMaskGivesOneFlagPerLeadAClearedBitMeaningContact() {
        // Bits 2, 8 and 9 set give false at flags 2, 8 and 9 and true elsewhere, nine flags in
        // all; the second mask, bits 0, 1 and 7, turns exactly those to false.
        controller.onBytesRead(Frames.build(12, 0, 0, 0, Frames.le16(1 << 2 | 1 << 8 | 1 << 9)));
        until("the status", () -> !calls.isEmpty());
        assertEquals("onConfigData[true, true, false, true, true, true, true, true, false]", calls.get(0));
        calls.clear();
        controller.onBytesRead(Frames.build(12, 0, 0, 0, Frames.le16(1 | 1 << 1 | 1 << 7)));
        until("the status", () -> !calls.isEmpty());
        assertEquals("onConfigData[false, false, true, true, true, true, true, false, true]", calls.get(0));
    }

    @Test
    public void aMultiPartInitPacketIsJoinedAndAcknowledgedOnceAtItsEnd() {
        String xml = "<HBInit><DeviceId>42</DeviceId></HBInit>";
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        // The 40-byte XML goes out as two 20-byte parts in one read; the init packet is reported
        // whole and one ACK is written.
        byte[] partOne = Frames.build(3, 0, 0, 1, Arrays.copyOf(bytes, 20));
        byte[] partTwo = Frames.build(3, 1, 0, 0, Arrays.copyOfRange(bytes, 20, bytes.length));
        byte[] both = Arrays.copyOf(partOne, partOne.length + partTwo.length);
        System.arraycopy(partTwo, 0, both, partOne.length, partTwo.length);
        controller.onBytesRead(both);
        until("the init packet", () -> called("onInitPacket[" + xml + "]"));
        until("the ACK", () -> writtenOfType(1).size() == 1);
        byte[] ack = writtenOfType(1).get(0);
        // This ACK holds bytes 0, 3 at offsets 16-17, while the data-frame ACK below holds the
        // type 121 there in little-endian order.
        assertArrayEquals(new byte[]{0, 3}, Arrays.copyOfRange(ack, 16, 18));
    }

    @Test
    public void aDataFrameIsAcknowledgedAgainUntilTheDeviceAnswersThenTheLinkCountsAsLost() {
        controller.onBytesRead(Frames.build(121, 3, 7, 2, new byte[480]));
        until("the first ACK", () -> writtenOfType(1).size() == 1);
        byte[] ack = writtenOfType(1).get(0);
        // The frame's values 3 and 7 come back at offsets 12-13 of the ACK.
        assertArrayEquals(new byte[]{3, 7}, Arrays.copyOfRange(ack, 12, 14));
        assertArrayEquals(Frames.le16(121), Arrays.copyOfRange(ack, 16, 18));
        assertTrue(called("onDeviceReady"));
        until("ack_failed", () -> called("onErrorMessage[ack_failed]"));
        // Ten ACKs in all are written before ack_failed is reported, since no device answer
        // follows.
        assertEquals(10, writtenOfType(1).size());
    }

    @Test
    public void theLastDataFrameEndsTheTransferWithoutAnAck() {
        // The fourth build argument is 0 here; the batch is reported with true last and no ACK is
        // written.
        controller.onBytesRead(Frames.build(121, 0, 7, 0, new byte[480]));
        until("the batch", () -> calls.stream().anyMatch(c -> c.startsWith("onPacketsBatch[7,")));
        assertTrue(calls.stream().anyMatch(c -> c.startsWith("onPacketsBatch[7,") && c.endsWith(", true]")));
        assertEquals(0, writtenOfType(1).size());
    }

    @Test
    public void aConfigLineTheDeviceNeverAcknowledgesFailsTheWriteAfterFiveSends() throws Exception {
        // Run off the test thread because the config write blocks until it gives up; it has 20 s.
        CompletableFuture<Boolean> result = CompletableFuture.supplyAsync(() -> controller.isValidName(
                "<HBDeviceConfig>\r\n<Backlight>1</Backlight>\r\n</HBDeviceConfig>"));
        assertFalse(result.get(20, TimeUnit.SECONDS));
        // Five type 5 frames are written for the single config line before false is returned.
        assertEquals(5, writtenOfType(5).size());
    }

    @Test
    public void theDevicesAckOrNackOfTheBeltSizeIsReported() {
        // A type 1 then a type 0 frame, both naming type 20 in their payload, are reported in
        // arrival order as true then false.
        controller.onBytesRead(Frames.build(1, 0, 0, 0, Frames.le16(20)));
        controller.onBytesRead(Frames.build(0, 0, 0, 0, Frames.le16(20)));
        until("both answers", () -> calls.size() == 2);
        assertEquals(List.of("onConfigChanged[true]", "onConfigChanged[false]"), calls);
    }
}
