/*
 * Builds a HybridPacket with code 12 that carries the given DeviceEventMessage as its payload.
 */
package app.hybrid;

import app.device.DeviceEventMessage;
import app.device.HybridPacket;

import org.simpleframework.xml.Root;

@Root(name = "HybridPacket")
public final class HybridPacket12 extends HybridPacket {
    public HybridPacket12(final DeviceEventMessage deviceEventMessage) {
        super(12, deviceEventMessage);
    }
}
