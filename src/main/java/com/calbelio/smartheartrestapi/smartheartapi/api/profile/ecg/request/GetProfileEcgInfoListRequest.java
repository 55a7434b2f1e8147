/*
 * Describes an authenticated GET for a profile's ECG list. The constructor builds the URL from
 * profileId and pairs it with a GetProfileEcgInfoListResponse created with the code "5".
 * toSuccessResponseObject parses a success body into ProfileMiniSyveRenDto. ErrorJsonResponse is
 * the declared error type.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.request;

import kotlinx.serialization.json.Json;

import com.calbelio.smartheartrestapi.smartheartapi.UrlsKt;
import com.calbelio.smartheartrestapi.smartheartapi.api.AuthenticatedRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.GetProfileEcgInfoListResponse;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.ProfileMiniSyveRenDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import kotlinx.serialization.json.JsonKt;

import kotlinx.serialization.SerializersKt;

import network.request.HttpMethod;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GetProfileEcgInfoListRequest extends AuthenticatedRequest<ProfileMiniSyveRenDto, ErrorJsonResponse> {
    public GetProfileEcgInfoListRequest(String profileId) {
        // For profileId "abc" the path passed to getBackendUrl is
        // "v2/profiles/abc/ecgs?pageSize=5000", with the page size fixed in the string.
        super(UrlsKt.getBackendUrl("v2/profiles/" + profileId + "/ecgs?pageSize=5000"), HttpMethod.GET, new GetProfileEcgInfoListResponse("5"));
    }

    @Override
    public ProfileMiniSyveRenDto toSuccessResponseObject(String responseStr) {
        Intrinsics.checkNotNullParameter(responseStr, "responseStr");
        // Success bodies are decoded into ProfileMiniSyveRenDto with a configuration built per
        // call.
        Json json = JsonKt.Json(Json.Default, builder -> {
            // ignore unknown keys
            builder.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
        });
        // With unknown keys ignored, only absent required fields or malformed JSON make this
        // throw, instead of returning a DTO.
        return (ProfileMiniSyveRenDto) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(ProfileMiniSyveRenDto.class)), responseStr);
    }
}
