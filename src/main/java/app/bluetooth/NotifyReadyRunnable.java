/*
 * Calls onReady on the controller's callback, read when run executes, so a listener set or cleared
 * in between is respected.
 */
package app.bluetooth;

public final class NotifyReadyRunnable implements Runnable {
   public final CalbeLioController packetManager;

   public void run() {
      CalbeLioController manager = this.packetManager;
      PacketListener listener = manager.callback;
      if(listener != null) {
         listener.onReady();
      }

   }

   public NotifyReadyRunnable(CalbeLioController packetManager) {
      this.packetManager = packetManager;
   }
}
