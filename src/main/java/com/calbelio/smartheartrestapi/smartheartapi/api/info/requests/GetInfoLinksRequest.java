package com.calbelio.smartheartrestapi.smartheartapi.api.info.requests;

import ae.h_2;

import com.calbelio.smartheartrestapi.smartheartapi.UrlsKt;
import com.calbelio.smartheartrestapi.smartheartapi.api.NotAuthenticatedRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.GetInfoLinksResponse;
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.InfoLinksDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import network.request.HttpMethod;

import app.storage.b_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

/**
 * Unauthenticated GET of the static links. A success body decodes into InfoLinksDto.
 */
public final class GetInfoLinksRequest extends NotAuthenticatedRequest<InfoLinksDto, ErrorJsonResponse> {

  @Override
  public InfoLinksDto toSuccessResponseObject(String responseStr) {
    Intrinsics.checkNotNullParameter(responseStr, "responseStr");

    Class<InfoLinksDto> forClass = InfoLinksDto.class;
    // Unknown keys are ignored, so new fields in the body don't break decoding.
    Json json = h_2.h(new GetInfoLinksRequestJsonConfig(true));

    return (InfoLinksDto) b_2.a(forClass, json.getSerializersModule(), json,
        responseStr);
  }

  public GetInfoLinksRequest() {
    // The device type is fixed to android in the query string, so every caller gets the same
    // links.
    super(UrlsKt.geStaticUrl("info/Staticlinks?devicetype=android"), HttpMethod.GET, new GetInfoLinksResponse("1"));
  }
}
