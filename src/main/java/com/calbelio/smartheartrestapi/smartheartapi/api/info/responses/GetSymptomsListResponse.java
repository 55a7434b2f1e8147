package com.calbelio.smartheartrestapi.smartheartapi.api.info.responses;

import ae.h_2;

import com.calbelio.smartheartrestapi.smartheartapi.responses.AuthenticatedResponse;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import de.j_2;

import gd.i;

import json.JsonDecoder;

import app.network.ResponseWrapper;
import app.network.Result;

public final class GetSymptomsListResponse extends AuthenticatedResponse<SymptomsListDto, ErrorJsonResponse> {
    private final String customCode;

    @Override
    public void onResponse(ResponseWrapper<SymptomsListDto> restResponse) {
        i.e(restResponse, "restResponse");
        // Base handling must run before delivery, as in the other authenticated handlers; dropping
        // it skips the AuthenticatedResponse step.
        super.onResponse(restResponse);
        onResponseArrived(new Result.Success<>(restResponse.data));
    }

    @Override
    public ErrorJsonResponse toErrorObject(String responseStr) {
        i.e(responseStr, "responseStr");
        // Error bodies are decoded with their own configuration, built anew per call.
        j_2 json = h_2.h(builder -> {
            // ignore unknown keys
            builder.b = true;
            return wc.l_2.a;
        });
        return (ErrorJsonResponse) JsonDecoder.decode(ErrorJsonResponse.class, json.b, json, responseStr);
    }

    public GetSymptomsListResponse(String customCode) {
        i.e(customCode, "customCode");
        this.customCode = customCode;
    }

    @Override
    public String getRequestCustomErrorCode() {
        return this.customCode;
    }
}
