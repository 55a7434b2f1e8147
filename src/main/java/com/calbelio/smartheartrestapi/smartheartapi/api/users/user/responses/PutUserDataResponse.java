/*
 * Handles the reply to a user data update. A successful reply first goes through the parent's
 * onResponse, then its PutUserDto data is reported as Result.Success. Failure text is decoded into
 * an ErrorJsonResponse while ignoring unknown keys. The constructor's code string serves as the
 * request's custom error code.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users.user.responses;

import kotlinx.serialization.json.Json;

import com.calbelio.smartheartrestapi.smartheartapi.api.users.PutUserDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.AuthenticatedResponse;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import kotlinx.serialization.json.JsonKt;

import app.network.ResponseWrapper;
import app.network.Result;

import kotlinx.serialization.SerializersKt;
import kotlin.jvm.internal.Reflection;

public final class PutUserDataResponse extends AuthenticatedResponse<PutUserDto, ErrorJsonResponse> {
    /**
     * Returned as is by getRequestCustomErrorCode.
     */
    private final String customCode;

    public PutUserDataResponse(String customCode) {
        super();
        this.customCode = customCode;
    }

    @Override
    public void onResponse(ResponseWrapper<PutUserDto> restResponse) {
        super.onResponse(restResponse);
        onResponseArrived(new Result.Success<>(restResponse.data));
    }

    @Override
    public String getRequestCustomErrorCode() {
        return customCode;
    }

    @Override
    public ErrorJsonResponse toErrorObject(String responseStr) {
        Class<ErrorJsonResponse> errorClass = ErrorJsonResponse.class;
        // A new lenient Json (ignoreUnknownKeys true) is created per call, so error bodies with
        // extra fields still decode.
        Json json = JsonKt.Json(Json.Default, new PutUserDataResponse$toErrorObject$$inlined$jsonToObject$1(true));
        // Malformed JSON still makes decodeFromString throw.
        return (ErrorJsonResponse) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(errorClass)), responseStr);
    }
}
