/*
 * Builds a HybridPacket with code 10 whose payload is a PacketsIndexPacket of the session
 * timestamp and packet count.
 */
package app.hybrid;

import app.device.HybridPacket;
import app.device.HybridPacketsPayload;

import org.simpleframework.xml.Root;

@Root(name = "HybridPacket")
public final class HybridPacket10 extends HybridPacket {
    public HybridPacket10(final long sessionTimeStamp, final int packetsCount) {
        super(10, new HybridPacketsPayload.PacketsIndexPacket(sessionTimeStamp, packetsCount));
    }
}
