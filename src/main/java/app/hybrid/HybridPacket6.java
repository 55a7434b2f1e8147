/*
 * Builds a HybridPacket with code 6 that carries the given DeviceInfo as its payload.
 */
package app.hybrid;

import app.device.DeviceInfo;
import app.device.HybridPacket;

import org.simpleframework.xml.Root;

@Root(name = "HybridPacket")
public final class HybridPacket6 extends HybridPacket {
    public HybridPacket6(final DeviceInfo deviceInfo) {
        super(6, deviceInfo);
    }
}
