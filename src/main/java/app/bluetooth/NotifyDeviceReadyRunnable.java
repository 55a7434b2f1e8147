package app.bluetooth;

import java.util.Objects;

/**
 * The header is checked only when a callback is set; without one, a missing header passes
 * unnoticed.
 */
public final class NotifyDeviceReadyRunnable implements Runnable {
   public final PacketManager packetManager;

   public void run() {
      PacketManager manager = this.packetManager;
      PacketListener listener = manager.callback;
      if(listener != null) {
         // Throws if the header is missing
         Objects.requireNonNull(manager.header);
         Objects.requireNonNull(manager.header);
         Objects.requireNonNull(manager.header);

         listener.onDeviceReady();
      }
   }

   public NotifyDeviceReadyRunnable(PacketManager packetManager) {
      this.packetManager = packetManager;
   }
}
