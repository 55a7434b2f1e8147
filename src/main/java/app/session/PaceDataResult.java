/*
 * Holds one pace-data transmission: its id, the raw byte-array chunks, a finished flag, and a list
 * filled at construction with CoroutineScopes.copy of each chunk, in the same order.
 */
package app.session;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import util.CoroutineScopes;

public final class PaceDataResult {

    public final int transmissionId;
    /** The original packet. */
    public final List<byte[]> packet;
    public final ArrayList<String> decodedPackets;
    public final boolean isFinished;

    public PaceDataResult(final int transmissionId, final List<byte[]> packet, final boolean isFinished) {
        this.transmissionId = transmissionId;
        this.packet = packet;
        this.isFinished = isFinished;
        // packet is a List, so collectionSizeOrDefault sizes the list exactly from packet.size();
        // the fallback of 10 is never used here. A null packet stops construction with an
        // exception.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(packet, 10));
        Iterator<byte[]> iterator = packet.iterator();
        while (iterator.hasNext()) {
            list.add(CoroutineScopes.copy(iterator.next()));
        }
        decodedPackets = list;
    }

    /**
     * decodedPackets is left out here and in hashCode and equals; since it is computed from
     * packet, the three inputs decide identity.
     */
    @Override
    public final String toString() {
        return "PaceDataResult(transmissionId=" + this.transmissionId + ", packet=" + this.packet + ", isFinished=" + this.isFinished + ')';
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.transmissionId);
        // Element arrays are hashed and compared by reference, so two results holding distinct
        // arrays with identical bytes are not equal.
        result = result * 31 + this.packet.hashCode();
        result = result * 31 + (this.isFinished ? 1 : 0);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PaceDataResult)) {
            return false;
        } else {
            PaceDataResult that = (PaceDataResult) other;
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
