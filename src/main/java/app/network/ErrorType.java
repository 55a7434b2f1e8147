/*
 * Categories of request failure, each with a readable message and a custom code. Only
 * TimeoutError, ParseError and ParseServerJsonToDtoError set non-empty codes, "90", "91" and "92";
 * every other constant gets "", directly or through the one-argument constructor.
 */
package app.network;

public enum ErrorType {
    TimeoutError("Timeout error!", "90"), NoConnectionError("Internet connection Error!"),
    AuthFailureError("Authentication Error!", ""),
    RefreshTokenError("RefreshTokenError"),
    ClientError("Server Side indicates client Error!", ""), ServerError("Server Side Error!"),
    NetworkError("Network Error!"), AppGeneratedError("Error generate from App SIDE"),
    ParseError("Parse Error!", "91"), Unknown("Unknown"),
    ParseServerJsonToDtoError("Dto Parse Error", "92"),
    PasswordExpiredError("Password Expired Error"),
    InfiniteLoopError("App prevent infinite loop in retry policy");

    public final String message;
    public final String customCode;

    ErrorType(String message) {
        this(message, "");
    }

    ErrorType(String message, String customCode) {
        this.message = message;
        this.customCode = customCode;
    }
}
