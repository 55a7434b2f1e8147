/*
 * Holds one calibration transmission: its id, the raw byte-array chunks, a finished flag, and a
 * list built once at construction by passing each chunk through CoroutineScopes.copy, keeping the
 * chunks' order.
 */
package app.session;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import util.CoroutineScopes;

public final class CalibrationResult {

    public final int transmissionId;
    /** The original packet. */
    public final List<byte[]> packet;
    public final ArrayList<String> decodedPackets;
    /** Flag indicating that the calibration is finished. */
    public final boolean isFinished;

    public CalibrationResult(final int transmissionId, final List<byte[]> packet, final boolean isFinished) {
        this.transmissionId = transmissionId;
        this.packet = packet;
        this.isFinished = isFinished;
        // collectionSizeOrDefault returns packet.size() because a List is a Collection; 10 is only
        // the fallback for other iterables. A null packet makes construction throw.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(packet, 10));
        Iterator<byte[]> iterator = packet.iterator();
        while (iterator.hasNext()) {
            list.add(CoroutineScopes.copy(iterator.next()));
        }
        decodedPackets = list;
    }

    /**
     * decodedPackets is derived from packet, so toString, hashCode and equals cover only the three
     * constructor inputs.
     */
    @Override
    public final String toString() {
        return "CalibrationResult(transmissionId=" + this.transmissionId + ", packet=" + this.packet + ", isFinished=" + this.isFinished + ')';
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.transmissionId);
        // byte[] keeps Object's hashCode and equals, so the list's hash and equality follow array
        // identity: two results whose distinct arrays hold the same bytes are unequal.
        result = result * 31 + this.packet.hashCode();
        result = result * 31 + (this.isFinished ? 1 : 0);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CalibrationResult)) {
            return false;
        } else {
            CalibrationResult that = (CalibrationResult) other;
            if (this.transmissionId != that.transmissionId) {
                return false;
            } else if (!Intrinsics.areEqual(this.packet, that.packet)) {
                return false;
            } else {
                return this.isFinished == that.isFinished;
            }
        }
    }
}
