/*
 * Builds a HybridPacket with code 17 whose payload is a CalbeLioMessage wrapping the session
 * timestamp.
 */
package app.hybrid;

import app.device.HybridPacket;
import app.device.CalbeLioMessage;

import org.simpleframework.xml.Root;

@Root(name = "HybridPacket")
public final class HybridPacket17 extends HybridPacket {
    public HybridPacket17(final long sessionTimeStamp) {
        super(17, new CalbeLioMessage(sessionTimeStamp));
    }
}
