/*
 * Callback contract with two boolean checks, one on an entry, one on an exception.
 */
package app.scope;

public interface k_2 {
    boolean a(h9.a_2 entry);

    boolean b(Exception exception);
}
