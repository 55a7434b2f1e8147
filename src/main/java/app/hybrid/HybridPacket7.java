/*
 * Builds a HybridPacket with code 7 that carries the given LogDataPacket as its payload.
 */
package app.hybrid;

import app.device.HybridPacket;
import app.device.HybridPacketsPayload;

import org.simpleframework.xml.Root;

@Root(name = "HybridPacket")
public final class HybridPacket7 extends HybridPacket {
    public HybridPacket7(final HybridPacketsPayload.LogDataPacket logDataPacket) {
        super(7, logDataPacket);
    }
}
