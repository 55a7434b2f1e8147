/*
 * Handles the reply to a main-messages call on the authenticated path. onResponse first passes the
 * wrapper to AuthenticatedResponse through super.onResponse, then wraps restResponse.data in
 * Result.Success for onResponseArrived. toErrorObject turns a raw error body into
 * ErrorJsonResponse. The customCode set in the constructor is reported unchanged by
 * getRequestCustomErrorCode.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.info.responses;

import kotlinx.serialization.json.Json;

import com.calbelio.smartheartrestapi.smartheartapi.responses.AuthenticatedResponse;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import kotlinx.serialization.json.JsonKt;

import kotlinx.serialization.SerializersKt;

import kotlin.jvm.internal.Reflection;

import app.network.ResponseWrapper;
import app.network.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GetMainMessagesResponse extends AuthenticatedResponse<MainMessagesDto, ErrorJsonResponse> {
    private final String customCode;

    @Override
    public void onResponse(ResponseWrapper<MainMessagesDto> restResponse) {
        Intrinsics.checkNotNullParameter(restResponse, "restResponse");
        // The superclass sees the response before success is reported; removing this call would
        // skip its handling entirely while still delivering the data.
        super.onResponse(restResponse);
        onResponseArrived(new Result.Success<>(restResponse.data));
    }

    @Override
    public ErrorJsonResponse toErrorObject(String responseStr) {
        Intrinsics.checkNotNullParameter(responseStr, "responseStr");
        // Per-call Json with ignoreUnknownKeys: extra keys are tolerated, but malformed text or
        // missing required fields still make decodeFromString throw.
        Json json = JsonKt.Json(Json.Default, builder -> {
            // ignore unknown keys
            builder.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
        });
        return (ErrorJsonResponse) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(ErrorJsonResponse.class)), responseStr);
    }

    public GetMainMessagesResponse(String customCode) {
        // A null code is rejected here, at construction, rather than when the error code is later
        // read.
        Intrinsics.checkNotNullParameter(customCode, "customCode");
        this.customCode = customCode;
    }

    @Override
    public String getRequestCustomErrorCode() {
        return this.customCode;
    }
}
