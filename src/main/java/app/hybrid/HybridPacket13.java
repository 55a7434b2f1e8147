/*
 * Builds a HybridPacket with code 13 that carries the given CalibrationEcgMessage as its payload.
 */
package app.hybrid;

import app.device.CalibrationEcgMessage;
import app.device.HybridPacket;

import org.simpleframework.xml.Root;

@Root(name = "HybridPacket")
public final class HybridPacket13 extends HybridPacket {
    public HybridPacket13(final CalibrationEcgMessage calibrationMessage) {
        super(13, calibrationMessage);
    }
}
