package view;

import gd.i;

import ui.PendingAction;

/**
 * Adapts the stored callback to Runnable so it can run wherever a Runnable is expected.
 */
public final class CallbackRunnable implements Runnable {
    public final fd.a_2 callback;

    public CallbackRunnable(PendingAction callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        fd.a_2 cb = this.callback;
        i.e(cb, "$cb");
        cb.invoke();
    }
}
