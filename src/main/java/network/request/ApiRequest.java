/*
 * Base class for the app's Volley requests: it logs each request when built, decodes the response
 * bytes to text, asks the subclass to turn that text into a DTO, and hands the wrapped result with
 * its headers to the handler. Subclasses supply toSuccessResponseObject plus their URL and method,
 * while decoding, timing, error mapping and delivery stay here. The handler given to the
 * constructor serves as both the Volley error listener and the success callback.
 */
package network.request;

import app.network.BaseRequestHandler;
import app.network.ParseServerJsonError;
import app.network.ResponseWrapper;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;

import java.nio.charset.Charset;
import java.util.Calendar;

public abstract class ApiRequest<TResponseDto, TError> extends Request<ResponseWrapper<TResponseDto>> {

    /**
     * Header names and values available to subclasses that set request headers.
     */
    public static final String CONTENT_TYPE_KEY = "Content-Type";
    public static final String AUTHORIZATION_KEY = "Authorization";
    public static final String DEVICE_ID = "Device-Id";
    public static final String DEVICE_TYPE_KEY = "Device-Type";
    public static final String LTT = "ltt";
    public static final String ACCEPT_LANGUAGE = "Accept-Language";
    /**
     * Filled with String.format and the token, giving "Bearer <token>".
     */
    public static final String BEARER_VALUE_Format = "Bearer %s";
    public static final String JSON_CONTENT_TYPE_VALUE = "application/json; charset=utf-8";
    public static final String FORM_CONTENT_TYPE_VALUE = "application/x-www-form-urlencoded";
    public static final String DEVICE_TYPE_VALUE = "shapp_dt_android";
    public static final Companion Companion = new Companion();

    private final BaseRequestHandler<TResponseDto, TError> volleyResponse;
    /**
     * Wall-clock time in milliseconds taken at construction; parseNetworkResponse subtracts it to
     * log how long the request took, so the figure includes any time spent waiting in the queue.
     */
    private final long startReqTime;

    /**
     * Converts the decoded response body to the DTO; any exception it throws is turned into a
     * ParseServerJsonError rather than escaping.
     */
    public abstract TResponseDto toSuccessResponseObject(String json);

    public ApiRequest(String url, HttpMethod requestType, BaseRequestHandler<TResponseDto, TError> volleyResponse) {
        // Volley receives the numeric method code from HttpMethod and the same handler as its
        // error listener, so failures also reach volleyResponse.
        super(requestType.code, url, volleyResponse);
        this.volleyResponse = volleyResponse;
        this.startReqTime = Calendar.getInstance().getTimeInMillis();
        Intrinsics.checkNotNullParameter(requestType, "requestType");

        String type = requestType.toString();
        String name = this.getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(type, "requestType");

        Logger2.log("------------------------- Start Request", "serverLogs");
        Logger2.log(Intrinsics.stringPlus("Request from: ", name), "serverLogs");
        Logger2.log(Intrinsics.stringPlus("type: ", type), "serverLogs");
        Logger2.log(Intrinsics.stringPlus("to: ", url), "serverLogs");
        Logger2.log("------------------------- End Request \n \n", "serverLogs");
    }

    @Override
    public Response<ResponseWrapper<TResponseDto>> parseNetworkResponse(NetworkResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        long respTime = Calendar.getInstance().getTimeInMillis();
        Response<ResponseWrapper<TResponseDto>> parsed;

        try {
            byte[] dataBytes = response.data;
            Intrinsics.checkNotNullExpressionValue(dataBytes, "response.data");
            // Bytes are decoded with the charset named in the response headers, or UTF-8 if none
            // is named.
            Charset charset = Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            Intrinsics.checkNotNullExpressionValue(charset, "forName(HttpHeaderParser\u2026harset(response.headers))");
            String data = new String(dataBytes, charset);

            boolean isError = false;
            Logger2.log("------------------------- Start Response", isError);

            // Elapsed seconds: a response 1500 ms after construction logs 1.5.
            float reqTime = (float)(respTime - this.startReqTime) / (float)1000;
            Logger2.log("Time " + this.getClass().getSimpleName() + " took  - " + reqTime, true);
            Logger2.log(Intrinsics.stringPlus("Server JSON Response: ", data), isError);

            try {
                TResponseDto result = this.toSuccessResponseObject(data);
                Logger2.log("Status Success (Server JSON convert to DTO)", isError);
                // The wrapper keeps the response headers alongside the DTO so the handler can read
                // them.
                ResponseWrapper<TResponseDto> r = new ResponseWrapper<>(result, response.headers);
                Cache.Entry cacheEntry;
                cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                parsed = Response.success(r, cacheEntry);
            } catch (Exception ex) {
                ex.printStackTrace();
                Logger2.log(Intrinsics.stringPlus("Status Error - Error to parse server json to app DTO - ", this.getUrl()), true);
                ParseServerJsonError parseServerJsonError = new ParseServerJsonError(response);
                parsed = Response.error(parseServerJsonError);
            }
        } catch (Exception e) {
            Logger2.log("Status Error - Error to parse server bytes response to JSON " + this.getUrl() + ' ', true);
            e.printStackTrace();
            ParseError parseError = new ParseError(e);
            parsed = Response.error(parseError);
        }
        Logger2.log("------------------------- End Response \n \n", false);
        return parsed;
    }

    @Override
    public void deliverResponse(ResponseWrapper<TResponseDto> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        this.volleyResponse.onResponse(response);
    }

    @Override
    public String getBodyContentType() {
        return JSON_CONTENT_TYPE_VALUE;
    }

    public final BaseRequestHandler<TResponseDto, TError> getVolleyResponse() {
        return volleyResponse;
    }

    public static final class Companion {}
}
