/*
 * Publishes a snapshot of the controller's logPackets as logResult, so later additions to the log
 * leave the published list unchanged.
 */
package app.bluetooth;

import java.util.ArrayList;

public final class CopyPacketsRunnable implements Runnable {
   public final CalbeLioController packetManager;

   public void run() {
      CalbeLioController manager = this.packetManager;
      // ArrayList.clone is shallow: the list is new, but its elements are shared.
      ArrayList copy = (ArrayList)manager.logPackets.clone();
      manager.logResult = copy;
   }

   public CopyPacketsRunnable(CalbeLioController packetManager) {
      this.packetManager = packetManager;
   }
}
