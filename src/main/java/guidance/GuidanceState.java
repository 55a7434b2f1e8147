/*
 * Base of the events the guidance dialog reacts to. Finished carries a dismissed flag that
 * GuidanceEventCollector forwards to the dialog's listener.
 */
package guidance;

/**
 * 引导对话框发出的事件
 *
 */
public abstract class GuidanceState {

  public static final class Finished extends GuidanceState {
    public final boolean dismissed;

    public Finished(boolean dismissed) {
      this.dismissed = dismissed;
    }
  }
}
