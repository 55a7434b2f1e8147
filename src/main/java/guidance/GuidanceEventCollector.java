/*
 * Suspend lambda that handles each GuidanceState collected from the guidance dialog's event flow.
 * invoke calls create, which builds a new instance holding the event in its event field, and then
 * runs invokeSuspend on that instance right away. For a Finished event it passes the dismissed
 * flag to the dialog's resultListener, if one is set, and then dismisses the dialog. Any other
 * event is ignored and the result is Unit.
 */
package guidance;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.welremex.calbelio.ui.dialogs.guidance.GuidanceDialog$initObservers$1", f = "GuidanceDialog.kt", l = {}, m = "invokeSuspend")
public final class GuidanceEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object event;
  public final GuidanceDialog dialog;

  public GuidanceEventCollector(GuidanceDialog guidanceDialog, Continuation<? super GuidanceEventCollector> continuation) {
    super(2, (Continuation) continuation);
    this.dialog=guidanceDialog;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    // This rethrows when the value it resumed with is a failure. invoke always passes Unit, so no
    // throw happens on that path.
    ResultKt.throwOnFailure(obj);
    GuidanceState guidanceState = (GuidanceState) event;
    if (guidanceState instanceof GuidanceState.Finished) {
      GuidanceDialog.ResultListener resultListener = dialog.resultListener;
      if (resultListener != null) {
        resultListener.onResult(((GuidanceState.Finished) guidanceState).dismissed);
      }
      // The dialog is dismissed even when no listener is set. The listener is called first, so it
      // sees the result while the dialog is still showing.
      dialog.dismiss();
    }
    return Unit.INSTANCE;
  }

  @Override
  public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    GuidanceEventCollector guidanceEventCollector = new GuidanceEventCollector(dialog, (Continuation) continuation);
    guidanceEventCollector.event = obj;
    return (Continuation<Unit>) (Continuation) guidanceEventCollector;
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    // Runs the fresh instance at once, with Unit as the resumed value.
    return ((GuidanceEventCollector) (Object) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
  }
}
