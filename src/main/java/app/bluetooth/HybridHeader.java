package app.bluetooth;

/**
 * Mutable holder for header fields; toString leaves out STX, PayloadSize, SequenceHigh and
 * Key.
 */
public final class HybridHeader {
    public byte STX;
    public int PacketSequence;
    public short SequenceLow;
    public short PayloadSize;
    public short TotalPacketCount;
    public short SequenceHigh;
    public byte[] Key;
    public short PacketType ;

    @Override
    public String toString() {
        return String.format(
                "HybridHeader - PacketType: %d, PacketIndex: %d, EcgPacketIndex: %d, PacketsToFollow: %d",
                PacketType, PacketSequence, SequenceLow, TotalPacketCount
        );
    }
}
