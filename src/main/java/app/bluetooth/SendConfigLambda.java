/*
 * Sends a packet through sendPacketStatic whose two-byte payload carries the controller's
 * lastPacketType. Both that value and packetSeq are read when invoke runs.
 */
package app.bluetooth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SendConfigLambda extends Lambda<Unit> implements Function0<Unit> {
   public final CalbeLioController packetManager;

   public Unit invoke() {

      CalbeLioController manager = this.packetManager;
      // The cast keeps the low 16 bits, so 0x0104 produces the payload {0x01, 0x04}.
      short value = (short)manager.lastPacketType;
      // Two-byte payload, high byte first
      byte[] payload = new byte[]{(byte)(value >> 8), (byte)(short)(value & 0xff)};
      CalbeLioController.sendPacketStatic(manager, (short)1, (short)manager.packetSeq, (short)0, payload);
      return Unit.INSTANCE;
   }

   public SendConfigLambda(CalbeLioController packetManager) {
      super(0);
      this.packetManager = packetManager;
   }
}
