/*
 * Builds a HybridPacket with code 5 whose payload is a LocationPacket created from the given
 * AppSession.
 */
package app.hybrid;

import app.device.HybridPacket;
import app.device.HybridPacketsPayload;
import app.session.AppSession;

import org.simpleframework.xml.Root;

@Root(name = "HybridPacket")
public final class HybridPacket5 extends HybridPacket {
    public HybridPacket5(final AppSession iCalbeLioDetails) {
        super(5, new HybridPacketsPayload.LocationPacket(iCalbeLioDetails));
    }
}
