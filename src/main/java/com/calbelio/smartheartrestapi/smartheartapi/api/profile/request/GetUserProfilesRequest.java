package com.calbelio.smartheartrestapi.smartheartapi.api.profile.request;

import ae.h_2;

import com.calbelio.smartheartrestapi.smartheartapi.UrlsKt;
import com.calbelio.smartheartrestapi.smartheartapi.api.AuthenticatedRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.GetUserProfileResponse;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.UserProfilesDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import de.a_2;
import de.j_2;

import gd.v_2;

import network.request.HttpMethod;

import json.JsonDecoder;

import args.e_2;

import xc.z_2;

/**
 * Fetches the user's profiles as JSON. Error bodies are reported with custom code "4".
 */
public final class GetUserProfilesRequest extends AuthenticatedRequest<UserProfilesDto, ErrorJsonResponse> {
    public GetUserProfilesRequest(boolean isSummary) {
        // The detailed flag is the inverse of isSummary: isSummary=true sends detailed=false.
        super(b2.b_2.e(UrlsKt.getBackendUrl("v2/profiles"), z_2.x(new e_2[]{new e_2<>("detailed", String.valueOf(!isSummary)), new e_2<>("pageSize", "5000"), new e_2<>("isArchived", null)})), HttpMethod.GET, new GetUserProfileResponse("4"));
    }

    @Override
    public final UserProfilesDto toSuccessResponseObject(String str) {
        try {
            // The typed decoder is tried first. On any failure the trace is printed and decoding
            // is retried through JsonDecoder.
            a_2 createJson = h_2.h(new UserProfilesJsonConfig(true));
            return (UserProfilesDto) createJson.a(b2.b_2.r(createJson.b, v_2.b(UserProfilesDto.class)), str);
        } catch (Exception e) {
            e.printStackTrace();
            j_2 fallbackJson = h_2.h(new UserProfilesFallbackJsonConfig(true));
            // If this second attempt also fails, its exception propagates to the caller.
            return (UserProfilesDto) JsonDecoder.decodeClass(UserProfilesDto.class, fallbackJson.b, fallbackJson, str);
        }
    }
}
