package network.request;

import androidx.databinding.a_2;
import app.network.BaseRequestHandler;
import app.network.ParseServerJsonError;
import app.network.ResponseWrapper;
import f4.l_2;
import f4.n_2;
import f4.o_2;
import f4.q_2;

import gd.i;

import java.nio.charset.Charset;
import java.util.Calendar;

/**
 * Base for JSON requests. Subclasses only convert body text to a DTO; decoding, logging and
 * delivery happen here.
 */
public abstract class ApiRequest<TResponseDto, TError> extends o_2<ResponseWrapper<TResponseDto>> {

    public static final String CONTENT_TYPE_KEY = "Content-Type";
    public static final String AUTHORIZATION_KEY = "Authorization";
    public static final String DEVICE_ID = "Device-Id";
    public static final String DEVICE_TYPE_KEY = "Device-Type";
    public static final String LTT = "ltt";
    public static final String ACCEPT_LANGUAGE = "Accept-Language";
    public static final String BEARER_VALUE_Format = "Bearer %s";
    public static final String JSON_CONTENT_TYPE_VALUE = "application/json; charset=utf-8";
    public static final String FORM_CONTENT_TYPE_VALUE = "application/x-www-form-urlencoded";
    public static final String DEVICE_TYPE_VALUE = "shapp_dt_android";
    public static final Companion Companion = new Companion();

    private final BaseRequestHandler<TResponseDto, TError> volleyResponse;
    private final long startReqTime;

    public abstract TResponseDto toSuccessResponseObject(String json);

    public ApiRequest(String url, HttpMethod requestType, BaseRequestHandler<TResponseDto, TError> volleyResponse) {
        // The method code is passed on, not the ordinal.
        super(requestType.code, url, volleyResponse);
        this.volleyResponse = volleyResponse;
        // Timing starts at construction, so the logged duration counts from creation, not from
        // when the request is sent.
        this.startReqTime = Calendar.getInstance().getTimeInMillis();
        i.e(requestType, "requestType");

        String type = requestType.toString();
        String name = this.getClass().getSimpleName();
        i.e(type, "requestType");

        a_2.l("------------------------- Start Request", "serverLogs");
        a_2.l(i.j(name, "Request from: "), "serverLogs");
        a_2.l(i.j(type, "type: "), "serverLogs");
        a_2.l(i.j(url, "to: "), "serverLogs");
        a_2.l("------------------------- End Request \n \n", "serverLogs");
    }

    /**
     * Exceptions raised while decoding or converting become error results and are not propagated.
     */
    @Override
    public q_2<ResponseWrapper<TResponseDto>> parseNetworkResponse(l_2 response) {
        i.e(response, "response");
        long respTime = Calendar.getInstance().getTimeInMillis();
        q_2<ResponseWrapper<TResponseDto>> parsed;

        try {
            byte[] dataBytes = response.b;
            i.d(dataBytes, "response.data");
            // Bytes are decoded with the charset named in the response headers.
            Charset charset = Charset.forName(g4.d_2.b(response.c));
            i.d(charset, "forName(HttpHeaderParser\u2026harset(response.headers))");
            String data = new String(dataBytes, charset);

            boolean isError = false;
            a_2.n("------------------------- Start Response", isError);

            // Milliseconds to seconds, e.g. 1500 ms is logged as 1.5.
            float reqTime = (float)(respTime - this.startReqTime) / (float)1000;
            a_2.n("Time " + this.getClass().getSimpleName() + " took  - " + reqTime, true);
            a_2.n(i.j(data, "Server JSON Response: "), isError);

            // The inner try keeps DTO conversion failures, reported as ParseServerJsonError with
            // the raw response, apart from decoding failures caught by the outer block.
            try {
                TResponseDto result = this.toSuccessResponseObject(data);
                a_2.n("Status Success (Server JSON convert to DTO)", isError);
                // The wrapper keeps the response headers alongside the DTO.
                ResponseWrapper<TResponseDto> r = new ResponseWrapper<>(result, response.c);
                f4.b_2.a_2 cacheEntry;
                cacheEntry = g4.d_2.a(response);
                parsed = new q_2<>(r, cacheEntry);
            } catch (Exception ex) {
                ex.printStackTrace();
                a_2.n(i.j(this.getUrl(), "Status Error - Error to parse server json to app DTO - "), true);
                ParseServerJsonError parseServerJsonError = new ParseServerJsonError(response);
                parsed = new q_2<>(parseServerJsonError);
            }
        } catch (Exception e) {
            a_2.n("Status Error - Error to parse server bytes response to JSON " + this.getUrl() + ' ', true);
            e.printStackTrace();
            n_2 parseError = new n_2(e);
            parsed = new q_2<>(parseError);
        }
        // The end marker is logged on every path, whether parsing succeeded or failed.
        a_2.n("------------------------- End Response \n \n", false);
        return parsed;
    }

    @Override
    public void deliverResponse(ResponseWrapper<TResponseDto> response) {
        i.e(response, "response");
        // Delivers the wrapper to the handler given at construction.
        this.volleyResponse.onResponse(response);
    }

    /**
     * Every request declares a UTF-8 JSON body; subclasses sending another format must override
     * this.
     */
    @Override
    public String getBodyContentType() {
        return JSON_CONTENT_TYPE_VALUE;
    }

    public final BaseRequestHandler<TResponseDto, TError> getVolleyResponse() {
        return volleyResponse;
    }

    public static final class Companion {}
}
