/*
 * Delivers the controller's initInfo to onInitPacket, reading it when run executes rather than
 * when the runnable is built.
 */
package app.bluetooth;

public final class NotifyInitRunnable implements Runnable {
   public final CalbeLioController packetManager;

   public void run() {
      CalbeLioController manager = this.packetManager;
      PacketListener listener = manager.callback;
      if(listener != null) {
         listener.onInitPacket(manager.initInfo);
      }

   }

   public NotifyInitRunnable(CalbeLioController packetManager) {
      this.packetManager = packetManager;
   }
}
