/*
 * Adapts a Kotlin Function0 to Runnable, so it can run wherever a Runnable is expected; its return
 * value is discarded.
 */
package app.bluetooth;

import kotlin.jvm.functions.Function0;

public final class InvokeRunnable implements Runnable {
    public final Function0 function;

    public void run() {
       Function0 target = this.function;

       target.invoke();
    }

    public InvokeRunnable(Function0 function) {
       this.function = function;
    }
}
