/*
 * Adapts a Kotlin no-argument callback to Runnable, so it can be posted wherever a Runnable is
 * expected; each run invokes the callback once.
 */
package view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackRunnable implements Runnable {
    public final Function0<Unit> callback;

    public CallbackRunnable(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        Function0<Unit> cb = this.callback;
        Intrinsics.checkNotNullParameter(cb, "$cb");
        cb.invoke();
    }
}
