/*
 * Authenticated GET for an ECG's data-validation result. The path is ecgs/, then the id, then
 * /data-validation, with no query parameters. lang becomes Accept-Language through getAppLang, and
 * a successful body decodes into EcgDataValidationDto.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.ecgs.request;

import kotlinx.serialization.json.Json;

import com.calbelio.smartheartrestapi.smartheartapi.UrlsKt;
import com.calbelio.smartheartrestapi.smartheartapi.api.AuthenticatedRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.ecgs.response.GetEcgDataValidationResponse;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgDataValidationDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import kotlinx.serialization.json.JsonKt;

import kotlinx.serialization.SerializersKt;

import network.request.HttpMethod;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class GetEcgDataValidationRequest extends AuthenticatedRequest<EcgDataValidationDto, ErrorJsonResponse> {
    private final String lang;

    public GetEcgDataValidationRequest(String ecgId, String lang) {
        // For ecgId 42 the path handed to getBackendUrl is ecgs/42/data-validation; string
        // concatenation would turn a null id into the text null.
        super(
                UrlsKt.getBackendUrl("ecgs/" + ecgId + "/data-validation"),
                HttpMethod.GET,
                new GetEcgDataValidationResponse("17")
        );

        // These checks run after super, so the URL and retry policy already exist when a null
        // argument is rejected.
        Intrinsics.checkNotNullParameter(ecgId, "ecgId");
        Intrinsics.checkNotNullParameter(lang, "lang");

        this.lang = lang;
    }

    @Override
    public String getAppLang() {
        return this.lang;
    }

    @Override
    public EcgDataValidationDto toSuccessResponseObject(String responseStr) {
        Intrinsics.checkNotNullParameter(responseStr, "responseStr");
        Class<EcgDataValidationDto> dtoClass = EcgDataValidationDto.class;
        // The Json instance is rebuilt on each call; unknown keys in the body are ignored, while a
        // body that does not parse still throws.
        Json json = JsonKt.Json(Json.Default, new GetEcgDataValidationRequestJsonConfig(true));
        return (EcgDataValidationDto) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(dtoClass)), responseStr);
    }

    public final String getLang() {
        return this.lang;
    }
}
