package app.device;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Pacemaker data read from the device (command 114), laid out like CalibrationEcgMessage: the
 * transmission id and each packet string in its own PacePacket element under PaceData.
 */
public final class DeviceEventMessage extends CalbeLioMessage {
    @Root
    public static final class PacePackets {
        @ElementList(inline = true, entry = "PacePacket")
        private final List<String> pacePackets;

        public PacePackets(ArrayList<String> pacePackets) {
            this.pacePackets = pacePackets;
        }
    }

    @Element(name = "TransmissionId")
    private final int transmissionId;

    @Element(name = "PaceData")
    private final PacePackets paceData;

    public DeviceEventMessage(long calbeLioDeviceId, ArrayList<String> pacePackets, int transmissionId) {
        super(calbeLioDeviceId);
        this.transmissionId = transmissionId;
        this.paceData = new PacePackets(pacePackets);
    }
}
