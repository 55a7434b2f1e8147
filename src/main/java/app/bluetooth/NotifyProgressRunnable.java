/*
 * Reports progress to the callback's onProgress, using values fixed when the runnable was built,
 * so later counter changes in the controller do not affect it.
 */
package app.bluetooth;

public final class NotifyProgressRunnable implements Runnable {
   public final int current;
   public final CalbeLioController packetManager;
   public final int total;

   public void run() {
      CalbeLioController manager = this.packetManager;
      int currentValue = this.current;
      int totalValue = this.total;
      PacketListener listener = manager.callback;
      if(listener != null) {
         listener.onProgress(currentValue, totalValue);
      }

   }

   /**
    * current is passed to onProgress as progress, followed by total.
    */
   public NotifyProgressRunnable(CalbeLioController packetManager, int current, int total) {
      this.packetManager = packetManager;
      this.current = current;
      this.total = total;
   }
}
