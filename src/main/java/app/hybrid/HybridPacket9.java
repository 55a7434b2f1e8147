/*
 * Builds a HybridPacket with code 9 that carries the given AppConfig.
 */
package app.hybrid;

import app.device.AppConfig;
import app.device.HybridPacket;

import org.simpleframework.xml.Root;

@Root(name = "HybridPacket")
public final class HybridPacket9 extends HybridPacket {
    public HybridPacket9(final AppConfig packet) {
        super(9, packet);
    }
}
