/*
 * Base for Volley request handlers: it turns a delivered response or a VolleyError into a Result
 * and passes it to the inherited onResponseArrived, which wakes any caller of await. A success
 * carries the wrapper's data only. An error is classified into an ErrorType, given the HTTP status
 * or a negative sentinel code, decoded into the subclass's error DTO from the response body, and
 * tagged with the subclass's custom code. Subclasses supply toErrorObject and
 * getRequestCustomErrorCode.
 */
package app.network;

import app.errors.InfiniteLoopVolleyError;
import app.errors.PasswordExpiredVolleyError;
import app.errors.RefreshTokenVolleyError;
import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import timber.log.Timber;

import java.nio.charset.Charset;

public abstract class BaseRequestHandler<TResponseDto, TErrorDto> extends ResponseAwaiter<
        TResponseDto, TErrorDto> implements Response.ErrorListener {

    public static final BaseRequestHandler.Companion Companion = new BaseRequestHandler.Companion();
    /**
     * The sentinel codes are negative so they never collide with real HTTP status codes, which
     * Failure.httpErrorCode also carries.
     */
    public static final int NO_INTERNET_CONNECTION_OR_TIMEOUT = -1;
    public static final int CANT_PARSE_SERVER_JSON_TO_DTO = -2;
    public static final int RETRY_INFINITE_LOOP_ERROR = -3;

    /**
     * Method provides to implement error data structure of SERVER error response.
     */
    public abstract TErrorDto toErrorObject(String errorJson);

    /**
     * Only the data is kept; the wrapper's headers are dropped.
     */
    public void onResponse(ResponseWrapper<TResponseDto> restResponse) {
        Intrinsics.checkNotNullParameter(restResponse, "restResponse");
        this.onResponseArrived(new Result.Success<>(restResponse.data));
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Intrinsics.checkNotNullParameter(volleyError, "volleyError");
        // An infinite-loop error skips body parsing and classification: code -3, no server model,
        // empty custom code.
        if (volleyError instanceof InfiniteLoopVolleyError) {
            this.onResponseArrived(new Result.Failure<TErrorDto>(
                    ErrorType.InfiniteLoopError, RETRY_INFINITE_LOOP_ERROR, null, ""));
        } else {
            // With no network response the body is the empty string; a body the subclass cannot
            // parse yields a null DTO.
            TErrorDto serverErrorDto = this.getServerErrorDto(
                    this.getServerJsonErrorResponse(volleyError.networkResponse));
            ErrorType errorType = this.getResponseErrorReason(volleyError);
            int httpErrorCode = this.getHttpErrorCode(volleyError);

            Result.Failure failure = new Result.Failure<>(errorType, httpErrorCode,
                    serverErrorDto, this.getRequestCustomErrorCode());
            String simpleName =
                    Reflection.getOrCreateKotlinClass(this.getClass()).getSimpleName();

            Timber.Forest.e("Request " + (simpleName == null ? "UnknownClassName" : simpleName)
                            + ", received " + failure.errorType + " with HTTP status code - "
                            + (volleyError.networkResponse == null ? null : volleyError.networkResponse.statusCode)
                            + ", server error model - " + serverErrorDto,
                    new Object[0]);
            this.onResponseArrived(failure);
        }
    }

    public abstract String getRequestCustomErrorCode();

    private final int getHttpErrorCode(VolleyError volleyError) {
        // The null-response test comes first, so any error without a response gets -1 even if it
        // is a ParseServerJsonError. Example: a timeout with no response gives -1; a server error
        // carrying status 503 gives 503.
        int code = volleyError.networkResponse == null ? NO_INTERNET_CONNECTION_OR_TIMEOUT
                : volleyError instanceof ParseServerJsonError ? CANT_PARSE_SERVER_JSON_TO_DTO
                : volleyError.networkResponse.statusCode;
        Timber.Forest.e(Intrinsics.stringPlus("getHttpErrorCode: code - ", code), new Object[0]);
        return code;
    }

    private final ErrorType getResponseErrorReason(VolleyError volleyError) {
        // The first matching test wins, so order matters: ClientError is tested before ServerError
        // and NoConnectionError before NetworkError because Volley declares each as a subclass of
        // the latter. Any type not listed maps to Unknown.
        return volleyError instanceof TimeoutError ? ErrorType.TimeoutError
                : volleyError instanceof NoConnectionError
                ? ErrorType.NoConnectionError
                : volleyError instanceof RefreshTokenVolleyError
                ? ErrorType.RefreshTokenError
                : volleyError instanceof AuthFailureError
                ? ErrorType.AuthFailureError
                : volleyError instanceof ClientError
                ? ErrorType.ClientError
                : volleyError instanceof ServerError
                ? ErrorType.ServerError
                : volleyError instanceof NetworkError
                ? ErrorType.NetworkError
                : volleyError instanceof ParseError
                ? ErrorType.ParseError
                : volleyError instanceof ParseServerJsonError
                ? ErrorType.ParseServerJsonToDtoError
                : volleyError instanceof PasswordExpiredVolleyError
                ? ErrorType.PasswordExpiredError
                : ErrorType.Unknown;
    }

    /**
     * Any exception thrown by toErrorObject is swallowed and the DTO stays null, so
     * Failure.serverErrorModel may be null.
     */
    private final TErrorDto getServerErrorDto(String errorJson) {
        TErrorDto serverErrorDto = null;
        try {
            serverErrorDto = this.toErrorObject(errorJson);
        } catch (Exception e) {
        }
        return serverErrorDto;
    }

    /**
     * Decodes the raw error body bytes to text; a missing response gives "" rather than null.
     */
    private final String getServerJsonErrorResponse(NetworkResponse r) {
        String errorJson;
        if (r == null) {
            errorJson = "";
        } else {
            byte[] body = r.data;
            // The charset comes from the Content-Type header, or UTF-8 when the header names none.
            String charsetName = HttpHeaderParser.parseCharset(r.headers, "UTF-8");
            Intrinsics.checkNotNullExpressionValue(body, "body");
            Charset charset = Charset.forName(charsetName);
            Intrinsics.checkNotNullExpressionValue(charset, "forName(header)");
            errorJson = new String(body, charset);
        }
        return errorJson;
    }

    public static final class Companion {
    }
}
