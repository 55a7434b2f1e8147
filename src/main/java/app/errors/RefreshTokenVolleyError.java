package app.errors;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * Thrown by CalbeLioRetryPolicy when refreshing the access token after a 401 failed; the handler
 * reports it as RefreshTokenError.
 */
public final class RefreshTokenVolleyError extends VolleyError {
    public RefreshTokenVolleyError(NetworkResponse response) {
        super(response);
    }
}
