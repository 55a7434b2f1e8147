/*
 * Handles responses whose success data is InitLoginDto. A success is forwarded unchanged as a
 * Result.Success through onResponseArrived, and an error body is parsed into ErrorJsonResponse.
 * getRequestCustomErrorCode returns the code given at construction.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.response.init;

import kotlinx.serialization.json.JsonKt;

import app.network.BaseRequestHandler;
import app.network.Result;
import app.network.ResponseWrapper;

import kotlinx.serialization.SerializersKt;

import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;
import kotlin.jvm.internal.Reflection;

public final class InitLoginResponse extends BaseRequestHandler<InitLoginDto, ErrorJsonResponse> {
    private final String customCode;

    public InitLoginResponse(String customCode) {
        // Rejects a null code at construction, so getRequestCustomErrorCode never returns null.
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
        // Only the body data is passed on; response headers are not read here.
        onResponseArrived(new Result.Success<>(responseWrapper.data));
    }

    @Override // app.network.BaseRequestHandler
    public ErrorJsonResponse toErrorObject(String responseStr) {
        Intrinsics.checkNotNullParameter(responseStr, "responseStr");
        Class<ErrorJsonResponse> cls = ErrorJsonResponse.class;
        // Builds a new Json on each call with unknown keys ignored, so error bodies that carry
        // extra fields still parse.
        Json json = JsonKt.Json(Json.Default, new InitLoginResponseJsonConfig(true));
        return (ErrorJsonResponse) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(cls)), responseStr);
    }
}
