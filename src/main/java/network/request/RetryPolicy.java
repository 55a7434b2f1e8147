package network.request;

import f4.s_2;

public class RetryPolicy implements s_2 {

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
    public final int c() {
        return currentRetryCount;
    }

    @Override
    public final int a() {
        return currentTimeoutMs;
    }
}
