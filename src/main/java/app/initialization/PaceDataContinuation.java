/*
 * A Kotlin coroutine continuation whose public fields hold a suspended call's state across
 * suspension. When the awaited work completes, invokeSuspend re-enters
 * EcgAppService.processEcgData with this same object, so that method resumes from the label stored
 * here.
 */
package app.initialization;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.example.cardio.appservices.EcgAppService",
   f = "EcgAppService.kt",
   l = {36, 36},
   m = "getPaceData"
)
public final class PaceDataContinuation extends ContinuationImpl {
   public Object result;
   // The sign bit is set on resumption, so step numbers must fit in the remaining bits.
   public int label;
   public final EcgAppService service;
   public ArrayList results;

   public PaceDataContinuation(EcgAppService service, Continuation<? super PaceDataContinuation> completion) {
      super((Continuation) completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The resumed value or failure is kept here for the re-entered method to read.
      this.result = result;
      // marks that this continuation is being resumed
      this.label |= Integer.MIN_VALUE;
      return this.service.processEcgData(null, this);
   }
}
