/*
 * Sends a packet with a null payload through sendPacketStatic, using the controller's packetSeq,
 * read when invoke runs and narrowed to a short, so only its low 16 bits are kept.
 */
package app.bluetooth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SendResetLambda extends Lambda<Unit> implements Function0<Unit> {
   public final CalbeLioController packetManager;

   public Unit invoke() {

      CalbeLioController manager = this.packetManager;
      CalbeLioController.sendPacketStatic(manager, (short)0, (short)manager.packetSeq, (short)0, (byte[])null);
      return Unit.INSTANCE;
   }

   public SendResetLambda(CalbeLioController packetManager) {
      super(0);
      this.packetManager = packetManager;
   }
}
