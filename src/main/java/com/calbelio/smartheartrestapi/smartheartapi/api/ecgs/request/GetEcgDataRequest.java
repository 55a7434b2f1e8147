/*
 * Authenticated GET for one ECG's data. The URL is the backend path ecgs/ plus the id, with a
 * compareTo query parameter. lang goes out as Accept-Language through getAppLang, and a successful
 * body is decoded into EcgDataDto.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.ecgs.request;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import com.calbelio.smartheartrestapi.smartheartapi.UrlsKt;
import com.calbelio.smartheartrestapi.smartheartapi.api.AuthenticatedRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.ecgs.response.GetEcgDataResponse;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgDataDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonKt;

import kotlinx.serialization.SerializersKt;

import network.request.HttpMethod;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public final class GetEcgDataRequest extends AuthenticatedRequest<EcgDataDto, ErrorJsonResponse> {
    private final String lang;

    public GetEcgDataRequest(String ecgId, String compareTo, String lang) {
        // For ecgId 42 and compareTo 7, getBackendUrl receives ecgs/42, and withQueryParams
        // receives a map with the single entry compareTo to 7.
        super(
                UrlsKt.withQueryParams(UrlsKt.getBackendUrl(Intrinsics.stringPlus("ecgs/", ecgId)), MapsKt.mapOf(new Pair<>("compareTo", compareTo))),
                HttpMethod.GET,
                new GetEcgDataResponse("11")
        );

        // These checks run only after super has built the URL and retry policy, so by then
        // stringPlus has already turned a null ecgId into the text null.
        Intrinsics.checkNotNullParameter(ecgId, "ecgId");
        Intrinsics.checkNotNullParameter(lang, "lang");

        this.lang = lang;
    }

    @Override
    public String getAppLang() {
        return this.lang;
    }

    @Override
    public EcgDataDto toSuccessResponseObject(String responseStr) {
        Intrinsics.checkNotNullParameter(responseStr, "responseStr");
        Class<EcgDataDto> dtoClass = EcgDataDto.class;
        // A new Json is built on each call with ignoreUnknownKeys on, so fields EcgDataDto lacks
        // are skipped while malformed text still throws.
        Json json = JsonKt.Json(Json.Default, new GetEcgDataRequestJsonConfig(true));
        return (EcgDataDto) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(dtoClass)), responseStr);
    }

    public final String getLang() {
        return this.lang;
    }
}
