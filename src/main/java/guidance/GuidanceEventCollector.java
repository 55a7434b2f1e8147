package guidance;

import args.l_2;

@ad.e_2(c = "com.welremex.calbelio.ui.dialogs.guidance.GuidanceDialog$initObservers$1", f = "GuidanceDialog.kt", l = {}, m = "invokeSuspend")
public final class GuidanceEventCollector extends ad.i implements fd.p {
  public Object event;
  public final GuidanceDialog dialog;

  public GuidanceEventCollector(GuidanceDialog guidanceDialog, yc.d_2<? super GuidanceEventCollector> continuation) {
    super(2, (yc.d_2) continuation);
    this.dialog=guidanceDialog;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    e.a_2.r0(obj);
    // event is set by create before this runs; any state other than Finished is ignored.
    GuidanceState guidanceState = (GuidanceState) event;
    if (guidanceState instanceof GuidanceState.Finished) {
      // The listener is optional; the dialog is closed whether or not one is set.
      GuidanceDialog.ResultListener resultListener = dialog.resultListener;
      if (resultListener != null) {
        resultListener.onResult(((GuidanceState.Finished) guidanceState).dismissed);
      }
      dialog.Y(false, false);
    }
    return l_2.a;
  }

  @Override
  public yc.d_2<l_2> create(Object obj, yc.d_2<?> continuation) {
    // Each call builds a fresh instance holding the new event, so no event state is shared between
    // calls.
    GuidanceEventCollector guidanceEventCollector = new GuidanceEventCollector(dialog, (yc.d_2) continuation);
    guidanceEventCollector.event = obj;
    return (yc.d_2<l_2>) (yc.d_2) guidanceEventCollector;
  }

  @Override
  public Object E(Object p1, Object p2) {
    // Runs the fresh instance at once, with l_2.a as the resumed value.
    return ((GuidanceEventCollector) (Object) create(p1, (yc.d_2<?>) p2)).invokeSuspend(l_2.a);
  }
}
