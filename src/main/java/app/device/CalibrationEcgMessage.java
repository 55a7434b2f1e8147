/*
 * Builds an outgoing XML message for one calibration ECG transmission: the device id, a
 * TransmissionId and a CalibrationEcgData element holding the packet strings.
 */
package app.device;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

public final class CalibrationEcgMessage extends CalbeLioMessage {
    @Root
    public static final class CalibrationEcgPackets {
        /**
         * Inline means each string becomes a CalibrationEcgPacket element directly inside
         * CalibrationEcgData, with no extra list wrapper.
         */
        @ElementList(inline = true, entry = "CalibrationEcgPacket")
        private final List<String> calibrationEcgPackets;

        public CalibrationEcgPackets(ArrayList<String> calibrationEcgPackets) {
            this.calibrationEcgPackets = calibrationEcgPackets;
        }
    }

    @Element(name = "TransmissionId")
    private final int transmissionId;

    @Element(name = "CalibrationEcgData")
    private final CalibrationEcgPackets calibrationEcgData;

    public CalibrationEcgMessage(long calbeLioDeviceId, ArrayList<String> calibrationEcgPackets, int transmissionId) {
        super(calbeLioDeviceId);
        this.transmissionId = transmissionId;
        // The caller's list is stored as given, not copied, so later changes to it appear when the
        // message is written.
        this.calibrationEcgData = new CalibrationEcgPackets(calibrationEcgPackets);
    }
}
