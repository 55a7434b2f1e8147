package com.calbelio.smartheartrestapi.smartheartapi.api.info.responses;

import ae.h_2;

import com.calbelio.smartheartrestapi.smartheartapi.responses.AuthenticatedResponse;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import de.j_2;

import gd.i;

import json.JsonDecoder;

import app.network.ResponseWrapper;
import app.network.Result;

public final class GetMainMessagesResponse extends AuthenticatedResponse<MainMessagesDto, ErrorJsonResponse> {
    private final String customCode;

    @Override
    public void onResponse(ResponseWrapper<MainMessagesDto> restResponse) {
        i.e(restResponse, "restResponse");
        // The AuthenticatedResponse base handles the response before the success result is
        // delivered; swapping these two calls changes that order.
        super.onResponse(restResponse);
        onResponseArrived(new Result.Success<>(restResponse.data));
    }

    @Override
    public ErrorJsonResponse toErrorObject(String responseStr) {
        i.e(responseStr, "responseStr");
        // A fresh decoder configuration is built on every error body rather than shared.
        j_2 json = h_2.h(builder -> {
            // ignore unknown keys
            builder.b = true;
            return wc.l_2.a;
        });
        return (ErrorJsonResponse) JsonDecoder.decode(ErrorJsonResponse.class, json.b, json, responseStr);
    }

    public GetMainMessagesResponse(String customCode) {
        i.e(customCode, "customCode");
        this.customCode = customCode;
    }

    @Override
    public String getRequestCustomErrorCode() {
        return this.customCode;
    }
}
