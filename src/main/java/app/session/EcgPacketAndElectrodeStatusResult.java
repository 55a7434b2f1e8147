/*
 * Pairs an EcgPacket with an ElectrodeStatus, either of which may be null, and gives the pair
 * value equality over both members.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

public final class EcgPacketAndElectrodeStatusResult {
    public final EcgPacket ecgPacket;
    public final ElectrodeStatus electrodeStatus;

    public EcgPacketAndElectrodeStatusResult(EcgPacket ecgPacket, ElectrodeStatus electrodeStatus) {
        this.ecgPacket = ecgPacket;
        this.electrodeStatus = electrodeStatus;
    }

    @Override
    public final String toString() {
        return "EcgPacketAndElectrodeStatusResult(ecg=" + this.ecgPacket + ", electrodeStatusResult=" + this.electrodeStatus + ')';
    }

    @Override
    public final int hashCode() {
        // A null member contributes 0, so a pair with both members null hashes to 0; otherwise the
        // result is the packet hash times 31 plus the status hash.
        int result = this.ecgPacket == null ? 0 : this.ecgPacket.hashCode();
        result = result * 31 + (this.electrodeStatus == null ? 0 : this.electrodeStatus.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EcgPacketAndElectrodeStatusResult)) {
            return false;
        } else {
            EcgPacketAndElectrodeStatusResult that = (EcgPacketAndElectrodeStatusResult) other;
            // Intrinsics.areEqual is null-safe, so two pairs whose members are both null, or that
            // hold equal members, are equal.
            if (!Intrinsics.areEqual(this.ecgPacket, that.ecgPacket)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.electrodeStatus, that.electrodeStatus);
            }
        }
    }
}
