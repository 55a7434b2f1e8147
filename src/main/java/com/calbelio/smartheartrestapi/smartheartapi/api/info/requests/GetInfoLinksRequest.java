/*
 * Describes an unauthenticated GET to the static info-links endpoint and decodes a successful body
 * into InfoLinksDto. Error decoding and callbacks go through the GetInfoLinksResponse given to the
 * superclass with custom code "1".
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.info.requests;

import kotlinx.serialization.json.JsonKt;

import com.calbelio.smartheartrestapi.smartheartapi.UrlsKt;
import com.calbelio.smartheartrestapi.smartheartapi.api.NotAuthenticatedRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.GetInfoLinksResponse;
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.InfoLinksDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import network.request.HttpMethod;

import kotlinx.serialization.SerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;
import kotlin.jvm.internal.Reflection;

public final class GetInfoLinksRequest extends NotAuthenticatedRequest<InfoLinksDto, ErrorJsonResponse> {

  @Override
  public InfoLinksDto toSuccessResponseObject(String responseStr) {
    Intrinsics.checkNotNullParameter(responseStr, "responseStr");

    Class<InfoLinksDto> forClass = InfoLinksDto.class;
    // With ignoreUnknownKeys on, fields absent from InfoLinksDto are skipped. Mismatched types or
    // broken JSON still throw from decodeFromString.
    Json json = JsonKt.Json(Json.Default, new GetInfoLinksRequestJsonConfig(true));

    return (InfoLinksDto) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(forClass)), responseStr);
  }

  public GetInfoLinksRequest() {
    // The device type is fixed in the query string. The URL comes from UrlsKt.geStaticUrl, not the
    // backend base used by the other info requests.
    super(UrlsKt.geStaticUrl("info/Staticlinks?devicetype=android"), HttpMethod.GET, new GetInfoLinksResponse("1"));
  }
}
