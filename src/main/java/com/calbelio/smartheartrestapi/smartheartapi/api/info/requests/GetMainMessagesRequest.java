/*
 * Describes an authenticated GET to the users/main-menu backend path and decodes success bodies
 * into MainMessagesDto with unknown keys ignored. The constructor's language is exposed through
 * both getLang and the overridden getAppLang, so the superclass reads it from here. Errors are
 * handled by a GetMainMessagesResponse created with custom code "3".
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.info.requests;

import kotlinx.serialization.json.JsonKt;

import com.calbelio.smartheartrestapi.smartheartapi.UrlsKt;
import com.calbelio.smartheartrestapi.smartheartapi.api.AuthenticatedRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.GetMainMessagesResponse;
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.MainMessagesDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import network.request.HttpMethod;

import kotlinx.serialization.SerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;
import kotlin.jvm.internal.Reflection;

public final class GetMainMessagesRequest extends AuthenticatedRequest<MainMessagesDto, ErrorJsonResponse> {
  private final String lang;

  @Override
  public MainMessagesDto toSuccessResponseObject(String responseStr) {
    Intrinsics.checkNotNullParameter(responseStr, "responseStr");

    Class<MainMessagesDto> forClass = MainMessagesDto.class;
    // A new lenient Json instance is built on every decode.
    Json json = JsonKt.Json(Json.Default, new GetMainMessagesRequestJsonConfig(true));

    return (MainMessagesDto) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(forClass)), responseStr);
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


  public GetMainMessagesRequest(String lang) {
    // Java requires the super call first, so lang is checked and assigned only afterwards. If the
    // superclass constructor called getAppLang, it would get null.
    super(UrlsKt.getBackendUrl("users/main-menu"), HttpMethod.GET, new GetMainMessagesResponse("3"));
    Intrinsics.checkNotNullParameter(lang, "lang");
    this.lang = lang;
  }
}
