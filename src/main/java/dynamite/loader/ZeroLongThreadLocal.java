/*
 * Thread-local Long that starts at 0 on each thread until it is set.
 */
package dynamite.loader;

public final class ZeroLongThreadLocal extends ThreadLocal<Long> {
  @Override
  public final Long initialValue() {
    return (long) 0;
  }
}
