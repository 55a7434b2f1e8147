/*
 * Wraps a received list of ECG packets as a DeviceResult, where each packet pairs a transmission
 * id with its string data. Both classes provide value equality, hashing and a readable toString,
 * so results can be compared and logged.
 */
package app.device;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.result.DeviceResult;

public final class EcgResult implements DeviceResult {

    public final ArrayList<EcgPacket> ecgData;

    public EcgResult(ArrayList<EcgPacket> ecgData) {
        this.ecgData = ecgData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EcgResult)) {
            return false;
        }
        EcgResult ecgReceived = (EcgResult) o;
        // Intrinsics.areEqual compares the lists with equals and treats two nulls as equal. Two
        // results therefore match when their packets match one by one, in order.
        return Intrinsics.areEqual(this.ecgData, ecgReceived.ecgData);
    }

    @Override
    public int hashCode() {
        return this.ecgData.hashCode();
    }

    @Override
    public String toString() {
        return "EcgResult(ecgData=" + this.ecgData + ')';
    }

    public static final class EcgPacket {

        public final int transmissionId;

        public final List<String> data;

        public EcgPacket(int transmissionId, ArrayList data) {
            this.transmissionId = transmissionId;
            this.data = data;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof EcgPacket)) {
                return false;
            }
            EcgPacket ecg = (EcgPacket) o;
            return this.transmissionId == ecg.transmissionId && Intrinsics.areEqual(this.data, ecg.data);
        }

        @Override
        public int hashCode() {
            // Adds the list hash to 31 times the id. For example, id 2 with a list hash of h gives
            // h + 62.
            return this.data.hashCode() +
                    (Integer.hashCode(this.transmissionId) * 31);
        }

        @Override
        public String toString() {
            return "Ecg(transmissionId=" + this.transmissionId + ", data=" + this.data + ')';
        }
    }
}
