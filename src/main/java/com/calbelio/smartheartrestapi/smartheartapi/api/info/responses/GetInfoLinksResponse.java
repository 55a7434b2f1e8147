package com.calbelio.smartheartrestapi.smartheartapi.api.info.responses;

import ae.h_2;

import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import de.j_2;

import gd.i;

import json.JsonDecoder;

import app.network.BaseRequestHandler;
import app.network.ResponseWrapper;
import app.network.Result;

/**
 * Extends BaseRequestHandler directly, so unlike the AuthenticatedResponse handlers no base
 * onResponse step runs first.
 */
public final class GetInfoLinksResponse extends BaseRequestHandler<InfoLinksDto, ErrorJsonResponse> {
    private final String customCode;

    @Override
    public void onResponse(ResponseWrapper<InfoLinksDto> restResponse) {
        i.e(restResponse, "restResponse");
        // The payload is handed on unchanged inside Result.Success.
        onResponseArrived(new Result.Success<>(restResponse.data));
    }

    @Override
    public ErrorJsonResponse toErrorObject(String responseStr) {
        i.e(responseStr, "responseStr");
        j_2 json = h_2.h(builder -> {
            // ignore unknown keys
            builder.b = true;
            return wc.l_2.a;
        });
        return (ErrorJsonResponse) JsonDecoder.decode(ErrorJsonResponse.class, json.b, json, responseStr);
    }

    public GetInfoLinksResponse(String customCode) {
        i.e(customCode, "customCode");
        this.customCode = customCode;
    }

    @Override
    public String getRequestCustomErrorCode() {
        return this.customCode;
    }
}
