/*
 * Holds a config payload and nine flags, then forwards them all to the callback's onConfigData
 * when run executes. If no callback is set at that moment, the data is dropped.
 */
package app.bluetooth;

public final class NotifyConfigRunnable implements Runnable {
   public final CalbeLioController packetManager;
   public final byte[] data;
   public final boolean hasHeader;
   public final boolean hasEnd;
   public final boolean isEncrypted;
   public final boolean isLast;
   public final boolean isAck;
   public final boolean isRetry;
   public final boolean isFinal;
   public final boolean isValid;
   public final boolean isChecksummed;

   public void run() {
      CalbeLioController manager = this.packetManager;
      byte[] configData = this.data;
      boolean flag1 = this.hasHeader;
      boolean flag2 = this.hasEnd;
      boolean flag3 = this.isEncrypted;
      boolean flag4 = this.isLast;
      boolean flag5 = this.isAck;
      boolean flag6 = this.isRetry;
      boolean flag7 = this.isFinal;
      boolean flag8 = this.isValid;
      boolean flag9 = this.isChecksummed;
      PacketListener listener = manager.callback;
      if(listener != null) {
         // The flags are passed by position, so this order decides their meaning for the listener:
         // hasEnd arrives as hasVersion, isEncrypted as hasAesKey, isLast as hasMacAddress, isAck
         // as hasOemTaCode, isRetry as hasWifiPassword, isFinal as hasWifiSsid, isValid as
         // hasModelNumber and isChecksummed as hasCloudUrl.
         listener.onConfigData(configData, flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9);
      }

   }

   /**
    * Callers must supply the flags in the same order as onConfigData's parameters.
    */
   public NotifyConfigRunnable(CalbeLioController packetManager, byte[] data, boolean hasHeader, boolean hasEnd, boolean isEncrypted, boolean isLast, boolean isAck, boolean isRetry, boolean isFinal, boolean isValid, boolean isChecksummed) {
      this.packetManager = packetManager;
      this.data = data;
      this.hasHeader = hasHeader;
      this.hasEnd = hasEnd;
      this.isEncrypted = isEncrypted;
      this.isLast = isLast;
      this.isAck = isAck;
      this.isRetry = isRetry;
      this.isFinal = isFinal;
      this.isValid = isValid;
      this.isChecksummed = isChecksummed;
   }
}
