package app.bluetooth;

import java.util.ArrayList;

public final class CopyPacketsRunnable implements Runnable {
   public final PacketManager packetManager;

   public void run() {
      PacketManager manager = this.packetManager;
      // The clone is shallow: logResult gets its own list, sharing elements with logPackets.
      ArrayList copy = (ArrayList)manager.logPackets.clone();
      manager.logResult = copy;
   }

   public CopyPacketsRunnable(PacketManager packetManager) {
      this.packetManager = packetManager;
   }
}
