/*
 * Handles the reply to a customer service request. On success it runs the parent's response
 * handling first and then reports the body's data as a Result.Success. Error text is decoded into
 * an ErrorJsonResponse by a Json instance that skips unknown keys. The custom error code given at
 * construction is returned unchanged on request.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users.user.responses;

import app.network.ResponseWrapper;
import app.network.Result;

import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.responses.dto.PostGeneralResponseDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.AuthenticatedResponse;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonKt;

import kotlinx.serialization.SerializersKt;
import kotlin.jvm.internal.Reflection;

public final class PostCustomerServiceResponse
        extends AuthenticatedResponse<PostGeneralResponseDto, ErrorJsonResponse> {
    /**
     * Stored without any check, so a null passed in is returned as null by
     * getRequestCustomErrorCode.
     */
    private final String customCode;

    public PostCustomerServiceResponse(String customCode) {
        super();
        this.customCode = customCode;
    }

    @Override
    public void onResponse(ResponseWrapper<PostGeneralResponseDto> restResponse) {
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
        // A fresh Json is built on every call from Json.Default with ignoreUnknownKeys set to
        // true. Fields in the error body that ErrorJsonResponse does not declare are skipped
        // instead of failing the decode.
        Json json = JsonKt.Json(Json.Default, new PostCustomerServiceResponse$toErrorObject$$inlined$jsonToObject$1(true));
        // The serializer is looked up for the ErrorJsonResponse type in this Json's serializers
        // module. Malformed JSON still makes decodeFromString throw.
        return (ErrorJsonResponse) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(errorClass)), responseStr);
    }
}
