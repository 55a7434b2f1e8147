/*
 * Routes a message already split into parts to the controller's callback, chosen by the first
 * part: ERROR goes to onErrorMessage, GET_INIT_PACKET_DONE to onInitPacket, GET_DEVICE_CONFIG_DONE
 * to onDeviceConfigDone, and anything else to onMessage. The callback is read when run executes,
 * and nothing happens if it is null.
 */
package app.bluetooth;

import java.util.List;

import kotlin.text.StringsKt;

public final class DispatchMessageRunnable implements Runnable {
   public final List messageParts;
   public final CalbeLioController packetManager;

   public void run() {
      List parts = this.messageParts;
      CalbeLioController manager = this.packetManager;
      // Matching ignores case, so ["error", "disk full"] calls onErrorMessage("disk full"). When a
      // callback is set, every branch reads parts.get(1), so a list with fewer than two parts
      // throws, and non-String parts fail the cast.
      boolean isError = StringsKt.equals((String)parts.get(0), "ERROR", true);
      PacketListener listener;
      if(isError) {
         listener = manager.callback;
         if(listener != null) {
            String message = (String)parts.get(1);
            listener.onErrorMessage(message);
         }
      } else {
         boolean isInitDone = StringsKt.equals((String)parts.get(0), "GET_INIT_PACKET_DONE", true);
         if(isInitDone) {
            listener = manager.callback;
            if(listener != null) {
               String message = (String)parts.get(1);
               listener.onInitPacket(message);
            }
         } else {
            boolean isConfigDone = StringsKt.equals((String)parts.get(0), "GET_DEVICE_CONFIG_DONE", true);
            if(isConfigDone) {
               listener = manager.callback;
               if(listener != null) {
                  String message = (String)parts.get(1);
                  listener.onDeviceConfigDone();
               }
            } else {
               // Fallback branch: the second part is passed to onMessage unchanged.
               listener = manager.callback;
               if(listener != null) {
                  String message = (String)parts.get(1);
                  listener.onMessage(message);
               }
            }
         }
      }

   }

   /**
    * Stores the list reference itself, so the parts are read only when run executes.
    */
   public DispatchMessageRunnable(List messageParts, CalbeLioController packetManager) {
      this.messageParts = messageParts;
      this.packetManager = packetManager;
   }
}
