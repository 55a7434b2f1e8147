/*
 * A flow collector that gathers pace data results into a caller-supplied list. emit casts each
 * value to PaceDataResult, logs it at verbose level and appends it, then returns Unit without
 * suspending. Because the list is the caller's own object, the caller sees every result added
 * here.
 */
package app.initialization;

import java.util.ArrayList;

import app.session.PaceDataResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import kotlinx.coroutines.flow.FlowCollector;

public final class PaceSampleCollector implements FlowCollector {
   public final ArrayList<PaceDataResult> collected;

   public PaceSampleCollector(ArrayList<PaceDataResult> collected) {
      this.collected = collected;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // Any value of another type fails here with a ClassCastException, and nothing is logged or
      // added.
      PaceDataResult result = (PaceDataResult)value;
      Timber.Forest.v(Intrinsics.stringPlus("In collect ", result));
      this.collected.add(result);
      return Unit.INSTANCE;
   }
}
