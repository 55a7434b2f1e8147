/*
 * Holds one ECG transmission: its id, the list of raw byte-array chunks as passed in, and a
 * finished flag.
 */
package app.session;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/** Represents a chunk of ECG. */
public final class EcgPacket {

    public final int transmissionId;
    /** The original packet. */
    public final List<byte[]> packet;
    public final boolean isFinished;

    public EcgPacket(int transmissionId, List<byte[]> packet, boolean isFinished) {
        this.transmissionId = transmissionId;
        this.packet = packet;
        this.isFinished = isFinished;
    }

    @Override
    public final String toString() {
        // The list prints each byte[] as its type and identity hash, not its bytes.
        return "EcgPacket(transmissionId=" + this.transmissionId + ", packet=" + this.packet + ", isFinished=" + this.isFinished + ')';
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.transmissionId);
        // The list's hash and equality follow array identity, because byte[] uses Object's
        // hashCode and equals; packets with equal bytes in distinct arrays compare unequal.
        result = result * 31 + this.packet.hashCode();
        result = result * 31 + (this.isFinished ? 1 : 0);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EcgPacket)) {
            return false;
        } else {
            EcgPacket that = (EcgPacket) other;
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
