/*
 * VolleyError subtype holding the response; BaseRequestHandler maps it to
 * ParseServerJsonToDtoError and, when a response exists, code -2.
 */
package app.network;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import kotlin.jvm.internal.Intrinsics;

public final class ParseServerJsonError extends VolleyError {
    public ParseServerJsonError(NetworkResponse response) {
        super(response);
        Intrinsics.checkNotNullParameter(response, "response");
    }
}
