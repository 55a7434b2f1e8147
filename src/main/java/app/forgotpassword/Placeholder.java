/*
 * Base event type whose shared Default instance is an event carrying no data.
 */
package app.forgotpassword;

public abstract class Placeholder {

  public static final class Default extends Placeholder {
    public static final Default instance = new Default();
  }
}
