package network.request;

/**
 * Timeout and retry counters shared by the app's Volley retry policies. Subclasses decide in
 * retry() when to try again.
 */
public abstract class RetryPolicy implements com.android.volley.RetryPolicy {

    public final int initialTimeoutMs;
    public float backoffMultiplier;
    public int maxRetries;

    public int currentTimeoutMs;
    public int currentRetryCount;

    /**
     * Starts with no retries made, a multiplier of 1.0 and at most two retries; the timeout starts
     * at the initial value.
     */
    public RetryPolicy(int initialTimeoutMs) {
        this.initialTimeoutMs = initialTimeoutMs;
        this.backoffMultiplier = 1.0f;
        this.maxRetries = 2;

        currentTimeoutMs = initialTimeoutMs;
        currentRetryCount = 0;
    }

    @Override
    public final int getCurrentRetryCount() {
        return currentRetryCount;
    }

    @Override
    public final int getCurrentTimeout() {
        return currentTimeoutMs;
    }
}
