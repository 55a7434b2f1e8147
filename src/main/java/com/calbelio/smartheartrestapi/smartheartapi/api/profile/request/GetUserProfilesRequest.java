/*
 * Fetches the user's profiles from the v2/profiles backend endpoint as an authenticated GET and
 * decodes the JSON reply into UserProfilesDto. The constructor builds the query string and
 * attaches a GetUserProfileResponse with custom code "4". Decoding runs in two stages: it first
 * uses the Json built with UserProfilesJsonConfig. On any exception it retries with one built with
 * UserProfilesFallbackJsonConfig.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.request;

import kotlin.Pair;

import com.calbelio.smartheartrestapi.smartheartapi.UrlsKt;
import com.calbelio.smartheartrestapi.smartheartapi.api.AuthenticatedRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.GetUserProfileResponse;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.UserProfilesDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import kotlin.collections.MapsKt;
import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonKt;

import network.request.HttpMethod;

import kotlinx.serialization.SerializersKt;

import kotlin.jvm.internal.Reflection;


public final class GetUserProfilesRequest extends AuthenticatedRequest<UserProfilesDto, ErrorJsonResponse> {
    public GetUserProfilesRequest(boolean isSummary) {
        // detailed is the negation of isSummary, so isSummary true sends detailed=false; pageSize
        // is fixed at 5000, and isArchived goes in with a null value, left for withQueryParams to
        // handle.
        super(UrlsKt.withQueryParams(UrlsKt.getBackendUrl("v2/profiles"), MapsKt.mapOf(new Pair[]{new Pair<>("detailed", String.valueOf(!isSummary)), new Pair<>("pageSize", "5000"), new Pair<>("isArchived", null)})), HttpMethod.GET, new GetUserProfileResponse("4"));
    }

    @Override
    public final UserProfilesDto toSuccessResponseObject(String str) {
        try {
            // The typed decoder is tried first. On any failure the trace is printed and decoding
            // is retried with a second Json instance.
            Json createJson = JsonKt.Json(Json.Default, new UserProfilesJsonConfig(true));
            return (UserProfilesDto) createJson.decodeFromString(SerializersKt.serializer(createJson.getSerializersModule(), Reflection.typeOf(UserProfilesDto.class)), str);
        } catch (Exception e) {
            e.printStackTrace();
            Json fallbackJson = JsonKt.Json(Json.Default, new UserProfilesFallbackJsonConfig(true));
            // If this second decode also throws, the exception is not caught here and propagates
            // out of toSuccessResponseObject to the caller.
            return (UserProfilesDto) fallbackJson.decodeFromString(SerializersKt.serializer(fallbackJson.getSerializersModule(), Reflection.typeOf(UserProfilesDto.class)), str);
        }
    }
}
