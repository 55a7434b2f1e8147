/*
 * Describes an authenticated GET for the ECG headers of one profile. The constructor fixes the URL
 * and attaches a GetProfileEcgsHeaderResponse built with the code "13". toSuccessResponseObject
 * decodes a success body into EcgHeaderDto.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.request;

import kotlinx.serialization.json.Json;

import com.calbelio.smartheartrestapi.smartheartapi.UrlsKt;
import com.calbelio.smartheartrestapi.smartheartapi.api.AuthenticatedRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgHeaderDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.GetProfileEcgsHeaderResponse;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import kotlinx.serialization.json.JsonKt;

import kotlinx.serialization.SerializersKt;

import network.request.HttpMethod;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GetProfileEcgsHeadersRequest extends AuthenticatedRequest<EcgHeaderDto, ErrorJsonResponse> {
    public GetProfileEcgsHeadersRequest(String profileId) {
        // For profileId "abc" the path is "profiles/abc/ecgs/headers", with no "v2/" prefix and no
        // page-size parameter, unlike the ECG list request.
        super(UrlsKt.getBackendUrl("profiles/" + profileId + "/ecgs/headers"), HttpMethod.GET, new GetProfileEcgsHeaderResponse("13"));
    }

    @Override
    public EcgHeaderDto toSuccessResponseObject(String responseStr) {
        Intrinsics.checkNotNullParameter(responseStr, "responseStr");
        // Each call builds its own Json that skips keys EcgHeaderDto does not declare; malformed
        // input still throws from decodeFromString.
        Json json = JsonKt.Json(Json.Default, builder -> {
            // ignore unknown keys
            builder.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
        });
        return (EcgHeaderDto) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(EcgHeaderDto.class)), responseStr);
    }
}
