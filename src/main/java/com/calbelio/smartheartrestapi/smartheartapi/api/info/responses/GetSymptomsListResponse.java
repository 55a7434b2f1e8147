/*
 * Handles the reply to a symptoms-list call, using the same authenticated flow as the
 * main-messages handler. The superclass handles the response wrapper first, and SymptomsListDto is
 * then delivered as Result.Success through onResponseArrived. An error body is parsed into
 * ErrorJsonResponse. getRequestCustomErrorCode hands back the code passed to the constructor.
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

public final class GetSymptomsListResponse extends AuthenticatedResponse<SymptomsListDto, ErrorJsonResponse> {
    private final String customCode;

    @Override
    public void onResponse(ResponseWrapper<SymptomsListDto> restResponse) {
        Intrinsics.checkNotNullParameter(restResponse, "restResponse");
        // This runs after super.onResponse, so onResponseArrived always sees a response the
        // superclass has already processed; the data is forwarded even if it is null.
        super.onResponse(restResponse);
        onResponseArrived(new Result.Success<>(restResponse.data));
    }

    @Override
    public ErrorJsonResponse toErrorObject(String responseStr) {
        Intrinsics.checkNotNullParameter(responseStr, "responseStr");
        // Unknown keys in the error JSON are ignored, and the parser is rebuilt on every call; a
        // body that is not valid JSON still throws from decodeFromString.
        Json json = JsonKt.Json(Json.Default, builder -> {
            // ignore unknown keys
            builder.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
        });
        return (ErrorJsonResponse) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(ErrorJsonResponse.class)), responseStr);
    }

    public GetSymptomsListResponse(String customCode) {
        Intrinsics.checkNotNullParameter(customCode, "customCode");
        this.customCode = customCode;
    }

    @Override
    public String getRequestCustomErrorCode() {
        return this.customCode;
    }
}
