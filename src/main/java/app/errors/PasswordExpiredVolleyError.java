package app.errors;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * Thrown by CalbeLioRetryPolicy on a 401 whose error code is 2 (password expired); the handler
 * reports it as PasswordExpiredError.
 */
public final class PasswordExpiredVolleyError extends VolleyError {
    public PasswordExpiredVolleyError(NetworkResponse response) {
        super(response);
    }
}
