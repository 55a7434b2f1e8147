/*
 * Reports onDeviceReady to the callback, but only after checking that the controller's header is
 * set; when it is null, run throws NullPointerException and the callback is not called. The check
 * is skipped entirely when no callback is set.
 */
package app.bluetooth;

import java.util.Objects;

public final class NotifyDeviceReadyRunnable implements Runnable {
   public final CalbeLioController packetManager;

   public void run() {
      CalbeLioController manager = this.packetManager;
      PacketListener listener = manager.callback;
      if(listener != null) {
         // Throws if the header is missing
         Objects.requireNonNull(manager.header);
         Objects.requireNonNull(manager.header);
         Objects.requireNonNull(manager.header);

         listener.onDeviceReady();
      }
   }

   public NotifyDeviceReadyRunnable(CalbeLioController packetManager) {
      this.packetManager = packetManager;
   }
}
