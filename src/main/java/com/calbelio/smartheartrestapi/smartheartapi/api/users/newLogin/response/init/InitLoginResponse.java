package com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.response.init;

import ae.h_2;

import app.network.BaseRequestHandler;
import app.network.Result;
import app.network.ResponseWrapper;

import app.storage.JsonParser;

import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

/**
 * Handler for init-login responses. It passes the body straight through and reads no headers and
 * writes no stored state.
 */
public final class InitLoginResponse extends BaseRequestHandler<InitLoginDto, ErrorJsonResponse> {
    private final String customCode;

    public InitLoginResponse(String customCode) {
        Intrinsics.checkNotNullParameter(customCode, "customCode");
        this.customCode = customCode;
    }

    @Override // app.network.BaseRequestHandler
    public String getRequestCustomErrorCode() {
        return this.customCode;
    }

    @Override // app.network.BaseRequestHandler
    public void onResponse(ResponseWrapper<InitLoginDto> responseWrapper) {
        Intrinsics.checkNotNullParameter(responseWrapper, "restResponse");
        // The parsed data is forwarded as it is, with no check for null or content.
        onResponseArrived(new Result.Success<>(responseWrapper.data));
    }

    @Override // app.network.BaseRequestHandler
    public ErrorJsonResponse toErrorObject(String responseStr) {
        Intrinsics.checkNotNullParameter(responseStr, "responseStr");
        Class<ErrorJsonResponse> cls = ErrorJsonResponse.class;
        // Error bodies are parsed with unknown keys ignored, and a fresh Json instance is built on
        // each call.
        Json json = h_2.h(new InitLoginResponseJsonConfig(true));
        return (ErrorJsonResponse) JsonParser.fromJson(cls, json.getSerializersModule(), json, responseStr);
    }
}
