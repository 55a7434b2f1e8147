/*
 * Builds a HybridPacket with code 3 whose payload is a CalbeLioMessage wrapping the session
 * timestamp.
 */
package app.hybrid;

import app.device.HybridPacket;
import app.device.CalbeLioMessage;

import org.simpleframework.xml.Root;

@Root(name = "HybridPacket")
public final class HybridPacket3 extends HybridPacket {
    public HybridPacket3(final long sessionTimeStamp) {
        super(3, new CalbeLioMessage(sessionTimeStamp));
    }
}
