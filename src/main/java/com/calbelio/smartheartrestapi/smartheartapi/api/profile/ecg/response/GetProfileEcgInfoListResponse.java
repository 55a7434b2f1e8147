/*
 * Handles the reply to an ECG info list call. Successful data is forwarded as a Result.Success.
 * Error bodies are decoded from JSON into ErrorJsonResponse with unknown keys ignored. The code
 * given at construction is reported back as the request's custom error code.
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

public final class GetProfileEcgInfoListResponse extends AuthenticatedResponse<ProfileMiniSyveRenDto, ErrorJsonResponse> {
    private final String customCode;

    public GetProfileEcgInfoListResponse(String str) {
        this.customCode = str;
    }

    @Override
    public final String getRequestCustomErrorCode() {
        return this.customCode;
    }

    @Override
    public final void onResponse(ResponseWrapper<ProfileMiniSyveRenDto> responseWrapper) {
        super.onResponse(responseWrapper);
        // super.onResponse runs before the Success is delivered, and responseWrapper.data is
        // wrapped as is, with no null check.
        onResponseArrived(new Result.Success<>(responseWrapper.data));
    }

    @Override
    public final ErrorJsonResponse toErrorObject(String str) {
        // A fresh Json is built on each error, copying Json.Default settings with
        // ignoreUnknownKeys set to true, so extra fields in the error body do not make decoding
        // fail.
        Json json = JsonKt.Json(Json.Default, new EcgInfoListJsonConfig(true));
        return (ErrorJsonResponse) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(ErrorJsonResponse.class)), str);
    }
}
