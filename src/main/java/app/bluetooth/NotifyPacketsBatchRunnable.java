/*
 * Forwards an index, a packet list and a flag to the callback's onPacketsBatch, where the flag
 * arrives as isEncrypted. Nothing happens when no callback is set at run time, and the list is
 * passed on as given.
 */
package app.bluetooth;

import java.util.List;

public final class NotifyPacketsBatchRunnable implements Runnable {
   public final List currentPacketsDummy;
   public final CalbeLioController packetManager;
   public final int index;
   public final boolean flag;

   public void run() {
      CalbeLioController manager = this.packetManager;
      int packetIndex = this.index;
      List packets = this.currentPacketsDummy;
      boolean packetFlag = this.flag;
      PacketListener listener = manager.callback;
      if(listener != null) {
         listener.onPacketsBatch(packetIndex, packets, packetFlag);
      }

   }

   /**
    * Takes the index before the controller, unlike most runnables here, which take the controller
    * first.
    */
   public NotifyPacketsBatchRunnable(int index, CalbeLioController packetManager, List currentPacketsDummy, boolean flag) {
      this.packetManager = packetManager;
      this.index = index;
      this.currentPacketsDummy = currentPacketsDummy;
      this.flag = flag;
   }
}
