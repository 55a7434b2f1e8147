/*
 * Handles the reply to an info-links call. A successful response becomes a Result.Success handed
 * to onResponseArrived, and an error body is decoded into ErrorJsonResponse. The customCode fixed
 * at construction is what getRequestCustomErrorCode returns. Unlike the main-messages and symptoms
 * handlers, it extends BaseRequestHandler directly, so onResponse runs no superclass step before
 * reporting success.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.info.responses;

import kotlinx.serialization.json.Json;

import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import kotlinx.serialization.json.JsonKt;

import kotlinx.serialization.SerializersKt;

import kotlin.jvm.internal.Reflection;

import app.network.BaseRequestHandler;
import app.network.ResponseWrapper;
import app.network.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GetInfoLinksResponse extends BaseRequestHandler<InfoLinksDto, ErrorJsonResponse> {
    private final String customCode;

    @Override
    public void onResponse(ResponseWrapper<InfoLinksDto> restResponse) {
        Intrinsics.checkNotNullParameter(restResponse, "restResponse");
        // Only restResponse.data is forwarded; the rest of the wrapper is not passed on.
        onResponseArrived(new Result.Success<>(restResponse.data));
    }

    @Override
    public ErrorJsonResponse toErrorObject(String responseStr) {
        Intrinsics.checkNotNullParameter(responseStr, "responseStr");
        // A new Json is built on every call with ignoreUnknownKeys on, so keys in the error body
        // that ErrorJsonResponse lacks are skipped rather than failing the decode.
        Json json = JsonKt.Json(Json.Default, builder -> {
            // ignore unknown keys
            builder.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
        });
        return (ErrorJsonResponse) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(ErrorJsonResponse.class)), responseStr);
    }

    public GetInfoLinksResponse(String customCode) {
        Intrinsics.checkNotNullParameter(customCode, "customCode");
        this.customCode = customCode;
    }

    @Override
    public String getRequestCustomErrorCode() {
        return this.customCode;
    }
}
