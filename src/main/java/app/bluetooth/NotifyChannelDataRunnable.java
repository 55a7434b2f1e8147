/*
 * Delivers one frame of channel data to the callback and advances the controller's flashPage
 * count, clearing flashMode after the last expected frame.
 */
package app.bluetooth;

public final class NotifyChannelDataRunnable implements Runnable {
   public final CalbeLioController packetManager;
   public final byte[] data;
   /** The header of the frame this runnable carries, taken when the frame was parsed. */
   public final HybridHeader header;

   public void run() {
      CalbeLioController manager = this.packetManager;
      byte[] channelData = this.data;
      // flashPage is advanced even when no callback is set. The check runs after the increment:
      // with flashPage 4 and totalPackets 5 it becomes 5, so lastPacket is true. Because the test
      // is equality, a count already past totalPackets never ends flash mode.
      int page = manager.flashPage;
      manager.flashPage = page + 1;
      boolean lastPacket = manager.flashPage == manager.totalPackets;
      PacketListener listener = manager.callback;
      if(listener != null) {
         listener.onHeaderReceived(this.header, channelData, lastPacket);
      }

      if(lastPacket) {
         manager.flashMode = false;
      }

   }

   public NotifyChannelDataRunnable(CalbeLioController packetManager, byte[] data) {
      this.packetManager = packetManager;
      this.data = data;
      // The controller's header is read here rather than in run, so replacing the controller's
      // header afterwards does not change what this frame reports.
      this.header = packetManager.header;
   }
}
