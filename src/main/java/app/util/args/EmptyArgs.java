/*
 * Holds nothing; both constructors ignore their input.
 */
package app.util.args;

public final class EmptyArgs {
    public EmptyArgs(final int unused) {}
    public EmptyArgs() {}
}
