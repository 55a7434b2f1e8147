package app.errors;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * Thrown by CalbeLioRetryPolicy when one request has been retried more than five times; the handler
 * reports it as InfiniteLoopError with code -3.
 */
public final class InfiniteLoopVolleyError extends VolleyError {
    public InfiniteLoopVolleyError(NetworkResponse response) {
        super(response);
    }
}
