/*
 * Delivers the outcome of an ECG data request. On success it wraps the decoded EcgDataDto in
 * Result.Success and passes it to onResponseArrived. On error it decodes the raw body into an
 * ErrorJsonResponse with a lenient Json instance. getRequestCustomErrorCode returns, unchanged,
 * the custom code given to the constructor.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.ecgs.response;

import kotlinx.serialization.json.JsonKt;

import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgDataDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.AuthenticatedResponse;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import kotlinx.serialization.SerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

import app.network.ResponseWrapper;
import app.network.Result;
import kotlin.jvm.internal.Reflection;

public final class GetEcgDataResponse extends AuthenticatedResponse<EcgDataDto, ErrorJsonResponse> {
  private final String customCode;

  @Override
  public void onResponse(ResponseWrapper<EcgDataDto> restResponse) {
    Intrinsics.checkNotNullParameter(restResponse, "restResponse");
    // The superclass handler runs first, so its handling of the wrapper finishes before the
    // success result is published.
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
    // Unknown keys in the error body are ignored, so extra server fields do not make decoding
    // fail. A new Json instance is built on every call.
    Json json = JsonKt.Json(Json.Default, new GetEcgDataResponseJsonConfig(true));

    return (ErrorJsonResponse) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(forClass)), responseStr);
  }

  public GetEcgDataResponse(String customCode) {
    super();
    Intrinsics.checkNotNullParameter(customCode, "customCode");

    this.customCode = customCode;
  }
}
