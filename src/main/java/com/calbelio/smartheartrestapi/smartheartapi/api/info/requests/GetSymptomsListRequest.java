/*
 * Describes an authenticated GET to the ecgs/symptoms backend path and decodes success bodies into
 * SymptomsListDto with unknown keys ignored. The constructor's language is returned by both
 * getLang and the overridden getAppLang, which the superclass reads. Errors are handled by a
 * GetSymptomsListResponse created with custom code "9".
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.info.requests;

import kotlinx.serialization.json.JsonKt;

import com.calbelio.smartheartrestapi.smartheartapi.UrlsKt;
import com.calbelio.smartheartrestapi.smartheartapi.api.AuthenticatedRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.GetSymptomsListResponse;
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.SymptomsListDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import network.request.HttpMethod;

import kotlinx.serialization.SerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;
import kotlin.jvm.internal.Reflection;

public final class GetSymptomsListRequest extends AuthenticatedRequest<SymptomsListDto, ErrorJsonResponse> {
  private final String lang;

  @Override
  public SymptomsListDto toSuccessResponseObject(String responseStr) {
    Intrinsics.checkNotNullParameter(responseStr, "responseStr");

    Class<SymptomsListDto> forClass = SymptomsListDto.class;
    // A new lenient Json instance is built on every decode.
    Json json = JsonKt.Json(Json.Default, new GetSymptomsListRequestJsonConfig(true));

    return (SymptomsListDto) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(forClass)), responseStr);
  }

  public final String getLang() {
    return this.lang;
  }

  @Override
  public String getAppLang() {
    // Replaces the superclass's language with this request's lang; AuthenticatedRequest decides
    // how it is sent.
    return this.lang;
  }


  public GetSymptomsListRequest(String lang) {
    // Java requires the super call first, so lang is checked and assigned only afterwards. If the
    // superclass constructor called getAppLang, it would get null.
    super(UrlsKt.getBackendUrl("ecgs/symptoms"), HttpMethod.GET, new GetSymptomsListResponse("9"));
    Intrinsics.checkNotNullParameter(lang, "lang");
    this.lang = lang;
  }
}
