package app.bluetooth;

/**
 * Mutable holder for header fields; toString leaves out header, configLength, reserved and
 * payload.
 */
public final class HybridHeader {
    public byte header;
    public int packetIndex;
    public short ecgPacketIndex;
    public short configLength;
    public short packetsToFollow;
    public short reserved;
    public byte[] payload;
    public short packetType ;

    @Override
    public String toString() {
        return String.format(
                "HybridHeader - PacketType: %d, PacketIndex: %d, EcgPacketIndex: %d, PacketsToFollow: %d",
                packetType, packetIndex, ecgPacketIndex, packetsToFollow
        );
    }
}
