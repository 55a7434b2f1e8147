/*
 * Wraps one immutable int value that is set at construction.
 */
package app.util.args;

public final class IntHolder {

    public final int value;

    public IntHolder(final int value) {
        this.value = value;
    }
}
