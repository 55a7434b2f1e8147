/*
 * Carries one XML message of firmware data: a device id, a packet total, a current packet index
 * and a list of Base64 text packets. decodeFirmwarePackets turns those packets into byte arrays,
 * keeping their order. The empty constructor puts every value at its default before the XML reader
 * fills the fields.
 */
package app.device;

import android.util.Base64;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "Data")
public final class FirmwareData {
    @Element(name = "DeviceId")
    private long calbeLioDeviceId;
    @Element(name = "PacketsTotal")
    private int packetsTotal;
    @Element(name = "PacketsIndex")
    private int packetsIndex;
    @ElementList(entry = "FirmwarePacket", name = "FirmwareData")
    private ArrayList<String> firmwarePackets;

    // Each set bit in defaults replaces the matching value with its default
    public FirmwareData(int packetsTotal, int packetsIndex, int defaults) {
        // Bit 2 resets packetsTotal, bit 4 resets packetsIndex, bit 8 gives an empty packet list,
        // and bit 1 sets the id to -1 (otherwise it is 0). With defaults 15 all four apply, giving
        // id -1, total -1, index -1 and no packets.
        if ((defaults & 2) != 0) {
            packetsTotal = -1;
        }
        if ((defaults & 4) != 0) {
            packetsIndex = -1;
        }
        ArrayList<String> packets;
        if ((defaults & 8) != 0) {
            packets = new ArrayList<>();
        } else {
            packets = null;
        }
        Intrinsics.checkNotNullParameter(packets, "firmwarePackets");
        this.calbeLioDeviceId = (defaults & 1) != 0 ? -1L : 0L;
        this.packetsTotal = packetsTotal;
        this.packetsIndex = packetsIndex;
        this.firmwarePackets = packets;
    }

    public final ArrayList<byte[]> decodeFirmwarePackets() {
        Iterable<String> packets = this.firmwarePackets;
        // firmwarePackets is a collection, so collectionSizeOrDefault returns its size and the
        // result list is sized once for all packets.
        ArrayList<byte[]> decoded = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(packets, 10));
        for (String packet : packets) {
            Intrinsics.checkNotNullParameter(packet, "<this>");
            // Flag 0 is Base64.DEFAULT. A packet that is not valid Base64 makes decode throw,
            // which stops the whole conversion.
            decoded.add(Base64.decode(packet, 0));
        }
        return decoded;
    }

    // Every value at its default; the XML reader fills the fields afterwards
    public FirmwareData() {
        this(0, 0, 15);
    }

    public final int getPacketsIndex() {
        return this.packetsIndex;
    }

    public final int getPacketsTotal() {
        return this.packetsTotal;
    }
}
