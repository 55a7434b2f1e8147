/*
 * Builds a HybridPacket with code 16 whose payload is a CalbeLioMessage wrapping the session
 * timestamp.
 */
package app.hybrid;

import app.device.HybridPacket;
import app.device.CalbeLioMessage;

import org.simpleframework.xml.Root;

@Root(name = "HybridPacket")
public final class HybridPacket16 extends HybridPacket {
    public HybridPacket16(final long sessionTimeStamp) {
        super(16, new CalbeLioMessage(sessionTimeStamp));
    }
}
