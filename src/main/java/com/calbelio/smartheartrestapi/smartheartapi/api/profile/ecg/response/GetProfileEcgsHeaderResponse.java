/*
 * Handles the reply to an ECG header call. On success the EcgHeaderDto data is forwarded as a
 * Result.Success. An error body is decoded from JSON into ErrorJsonResponse. The string passed at
 * construction is returned as the custom error code.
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

public final class GetProfileEcgsHeaderResponse extends AuthenticatedResponse<EcgHeaderDto, ErrorJsonResponse> {
    private final String customCode;

    public GetProfileEcgsHeaderResponse(String str) {
        this.customCode = str;
    }

    @Override
    public final String getRequestCustomErrorCode() {
        return this.customCode;
    }

    @Override
    public final void onResponse(ResponseWrapper<EcgHeaderDto> responseWrapper) {
        super.onResponse(responseWrapper);
        // Delivered only after super.onResponse has run; the data field is wrapped without a null
        // check.
        onResponseArrived(new Result.Success<>(responseWrapper.data));
    }

    @Override
    public final ErrorJsonResponse toErrorObject(String str) {
        // Each call builds a new Json from Json.Default with ignoreUnknownKeys true, so keys
        // absent from ErrorJsonResponse are skipped instead of raising a decoding error.
        Json json = JsonKt.Json(Json.Default, new EcgHeaderJsonConfig(true));
        return (ErrorJsonResponse) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(ErrorJsonResponse.class)), str);
    }
}
