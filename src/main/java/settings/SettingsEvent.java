/*
 * Four settings-screen events, each a subclass with no fields and one shared instance. None
 * overrides equals, so events are matched by type or by identity with that instance.
 */
package settings;

public abstract class SettingsEvent {

  public static final class Confirm extends SettingsEvent {

    public static final Confirm instance = new Confirm();
  }

  public static final class Dismiss extends SettingsEvent {

    public static final Dismiss instance = new Dismiss();
  }

  public static final class Cancel extends SettingsEvent {

    public static final Cancel instance = new Cancel();
  }

  public static final class Retry extends SettingsEvent {

    public static final Retry instance = new Retry();
  }
}
