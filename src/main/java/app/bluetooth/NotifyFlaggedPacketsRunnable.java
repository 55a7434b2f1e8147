/*
 * Forwards a start index, a packet list and a flag to the callback's onPacketsReceived, where the
 * flag arrives as lastPacket. The list reference is passed as given, so the caller should not
 * change it before run executes.
 */
package app.bluetooth;

import java.util.List;

public final class NotifyFlaggedPacketsRunnable implements Runnable {
   public final boolean flag;
   public final CalbeLioController packetManager;
   public final int index;
   public final List packets;

   public void run() {
      boolean packetFlag = this.flag;
      CalbeLioController manager = this.packetManager;
      int packetIndex = this.index;
      List packetList = this.packets;
      PacketListener listener = manager.callback;
      if(listener != null) {
         listener.onPacketsReceived(packetIndex, packetList, packetFlag);
      }

   }

   /**
    * Argument order differs from the listener's: the controller comes second here, and the index
    * first.
    */
   public NotifyFlaggedPacketsRunnable(int index, CalbeLioController packetManager, List packets, boolean flag) {
      this.flag = flag;
      this.packetManager = packetManager;
      this.index = index;
      this.packets = packets;
   }
}
