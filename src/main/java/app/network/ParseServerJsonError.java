package app.network;

import f4.NetworkResponse;
import f4.VolleyError;
import gd.Intrinsics;

/**
 * Extends VolleyError rather than ParseError, so the handler maps it to ParseServerJsonToDtoError
 * with code -2.
 */
public final class ParseServerJsonError extends VolleyError {
    public ParseServerJsonError(NetworkResponse response) {
        super(response);
        Intrinsics.checkNotNullParameter(response, "response");
    }
}
