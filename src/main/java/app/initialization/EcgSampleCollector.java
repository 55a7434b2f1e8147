/*
 * A flow collector that gathers calibration results into a caller-supplied list. emit casts each
 * value to CalibrationResult, logs it at verbose level and appends it. It returns Unit straight
 * away and never suspends. The list is the caller's own object, so the caller sees every added
 * result.
 */
package app.initialization;

import java.util.ArrayList;

import app.session.CalibrationResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import kotlinx.coroutines.flow.FlowCollector;

public final class EcgSampleCollector implements FlowCollector {
   public final ArrayList<CalibrationResult> collected;

   public EcgSampleCollector(ArrayList<CalibrationResult> collected) {
      this.collected = collected;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // Any value that is not a CalibrationResult fails here with a ClassCastException before
      // anything is logged or added.
      CalibrationResult result = (CalibrationResult)value;
      Timber.Forest.v(Intrinsics.stringPlus("In collect ", result));
      this.collected.add(result);
      return Unit.INSTANCE;
   }
}
