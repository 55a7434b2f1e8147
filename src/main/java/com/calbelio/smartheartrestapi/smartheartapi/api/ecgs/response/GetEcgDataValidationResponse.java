/*
 * Delivers the outcome of an ECG data validation request. On success it wraps the decoded
 * EcgDataValidationDto in Result.Success and hands it to onResponseArrived. On error it decodes
 * the raw body into an ErrorJsonResponse, skipping unknown keys. The custom code from the
 * constructor is returned as is by getRequestCustomErrorCode.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.ecgs.response;

import kotlinx.serialization.json.JsonKt;

import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgDataValidationDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.AuthenticatedResponse;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import kotlinx.serialization.SerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

import app.network.ResponseWrapper;
import app.network.Result;
import kotlin.jvm.internal.Reflection;

public final class GetEcgDataValidationResponse extends AuthenticatedResponse<EcgDataValidationDto, ErrorJsonResponse> {
  private final String customCode;

  @Override
  public void onResponse(ResponseWrapper<EcgDataValidationDto> restResponse) {
    Intrinsics.checkNotNullParameter(restResponse, "restResponse");
    // The superclass handler runs before the result is published, keeping its processing ahead of
    // the callback.
    super.onResponse(restResponse);

    onResponseArrived(new Result.Success<>(restResponse.data));
  }

  @Override
  public String getRequestCustomErrorCode() {
    return this.customCode;
  }

  @Override
  public ErrorJsonResponse toErrorObject(String responseStr) {
    Intrinsics.checkNotNullParameter(responseStr, "responseStr");

    Class<ErrorJsonResponse> forClass = ErrorJsonResponse.class;
    // A fresh Json instance is built per call with ignoreUnknownKeys on. Malformed JSON still
    // makes decodeFromString throw.
    Json json = JsonKt.Json(Json.Default, new GetEcgDataValidationResponseJsonConfig(true));

    return (ErrorJsonResponse) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(forClass)), responseStr);
  }

  public GetEcgDataValidationResponse(String customCode) {
    super();
    Intrinsics.checkNotNullParameter(customCode, "customCode");

    this.customCode = customCode;
  }
}
