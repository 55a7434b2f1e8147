package app.bluetooth;

/**
 * Delivers manager.initInfo as it is when run, not when created.
 */
public final class NotifyInitRunnable implements Runnable {
   public final PacketManager packetManager;

   public void run() {
      PacketManager manager = this.packetManager;
      PacketListener listener = manager.callback;
      if(listener != null) {
         listener.onInitPacket(manager.initInfo);
      }

   }

   public NotifyInitRunnable(PacketManager packetManager) {
      this.packetManager = packetManager;
   }
}
