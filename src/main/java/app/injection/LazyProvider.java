/*
 * A provider whose target may arrive later. get delegates to the current provider. subscribe
 * either runs a handler at once or queues it by wrapping the pending listener in a
 * CompositeConsumer.
 */
package app.injection;

public final class LazyProvider<T> implements e9.b_2<T>, e9.a_2<T> {
    public static final androidx.activity.result.d_2 emptyMarker = new androidx.activity.result.d_2();
    public static final UninitializedMarker uninitialized = new UninitializedMarker();
    public e9.a_2.a_3<T> listener;
    public volatile e9.b_2<T> provider;

    public LazyProvider(androidx.activity.result.d_2 listener, e9.b_2 provider) {
        this.listener = listener;
        this.provider = provider;
    }

    public final void subscribe(e9.a_2.a_3<T> handler) {
        e9.b_2<T> current = this.provider;
        UninitializedMarker uninitializedMarker = uninitialized;
        // Lock-free fast path; the volatile read sees a provider set on another thread.
        if (current != uninitializedMarker) {
            handler.c(current);
            return;
        }
        e9.b_2 available = null;
        e9.b_2<T> latest;
        synchronized (this) {
            // Re-read under the lock, since the provider may have been set after the first check.
            latest = this.provider;
            if (latest != uninitializedMarker) {
                available = latest;
            } else {
                // not available yet: chain the handler after the pending ones
                e9.a_2.a_3<T> previous = this.listener;
                this.listener = new CompositeConsumer(previous, handler);
            }
        }
        if (available != null) {
            // The handler runs outside the lock, so the lock is not held while it executes.
            handler.c(latest);
        }
    }

    @Override
    public final T get() {
        return this.provider.get();
    }
}
