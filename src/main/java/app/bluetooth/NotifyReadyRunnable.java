package app.bluetooth;

/**
 * Delivers onReady; nothing happens if no callback is set at run time.
 */
public final class NotifyReadyRunnable implements Runnable {
   public final PacketManager packetManager;

   public void run() {
      PacketManager manager = this.packetManager;
      PacketListener listener = manager.callback;
      if(listener != null) {
         listener.onReady();
      }

   }

   public NotifyReadyRunnable(PacketManager packetManager) {
      this.packetManager = packetManager;
   }
}
