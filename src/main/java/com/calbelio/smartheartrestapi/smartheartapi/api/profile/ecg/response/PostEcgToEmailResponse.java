/*
 * Handles the reply to an ECG-to-email call. A successful PostEcgToEmailDto is forwarded as a
 * Result.Success. An error body is decoded from JSON into ErrorJsonResponse. The constructor
 * string is returned unchanged as the request's custom error code.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response;

import kotlinx.serialization.json.Json;

import com.calbelio.smartheartrestapi.smartheartapi.responses.AuthenticatedResponse;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import kotlinx.serialization.json.JsonKt;

import kotlinx.serialization.SerializersKt;

import app.network.ResponseWrapper;
import app.network.Result;
import kotlin.jvm.internal.Reflection;

public final class PostEcgToEmailResponse extends AuthenticatedResponse<PostEcgToEmailDto, ErrorJsonResponse> {
    private final String customCode;

    public PostEcgToEmailResponse(String str) {
        this.customCode = str;
    }

    @Override
    public final String getRequestCustomErrorCode() {
        return this.customCode;
    }

    @Override
    public final void onResponse(ResponseWrapper<PostEcgToEmailDto> responseWrapper) {
        super.onResponse(responseWrapper);
        // Runs after super.onResponse, wrapping responseWrapper.data in a Success without checking
        // it for null.
        onResponseArrived(new Result.Success<>(responseWrapper.data));
    }

    @Override
    public final ErrorJsonResponse toErrorObject(String str) {
        // A new Json derived from Json.Default with ignoreUnknownKeys true is built per call, so
        // error bodies carrying extra keys still decode.
        Json json = JsonKt.Json(Json.Default, new PostEcgToEmailJsonConfig(true));
        return (ErrorJsonResponse) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(ErrorJsonResponse.class)), str);
    }
}
