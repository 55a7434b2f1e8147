/*
 * Builds a HybridPacket with code 2 whose payload is a CalbeLioMessage wrapping the session
 * timestamp.
 */
package app.hybrid;

import app.device.HybridPacket;
import app.device.CalbeLioMessage;

import org.simpleframework.xml.Root;

@Root(name = "HybridPacket")
public final class HybridPacket2 extends HybridPacket {
    public HybridPacket2(final long sessionTimeStamp) {
        super(2, new CalbeLioMessage(sessionTimeStamp));
    }
}
