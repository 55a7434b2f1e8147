/*
 * Forwards an index, a packet list and a flag to the callback's onPacketsSent, where the flag
 * arrives as moreToSend. The callback is read at run time, and the packets are dropped when it is
 * null.
 */
package app.bluetooth;

import java.util.List;

public final class NotifyPacketsRunnable implements Runnable {
   public final CalbeLioController packetManager;
   public final int index;
   public final List currentPacketsDummy;
   public final boolean flag;

   public void run() {
      CalbeLioController manager = this.packetManager;
      int packetIndex = this.index;
      List packets = this.currentPacketsDummy;
      boolean packetFlag = this.flag;
      PacketListener listener = manager.callback;
      if(listener != null) {
         listener.onPacketsSent(packetIndex, packets, packetFlag);
      }

   }

   /**
    * Takes the index before the controller; the listener receives index, packets and flag in that
    * order.
    */
   public NotifyPacketsRunnable(int index, CalbeLioController packetManager, List currentPacketsDummy, boolean flag) {
      this.packetManager = packetManager;
      this.index = index;
      this.currentPacketsDummy = currentPacketsDummy;
      this.flag = flag;
   }
}
