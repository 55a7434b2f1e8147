package com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.request;

import ae.h_2;

import com.calbelio.smartheartrestapi.smartheartapi.UrlsKt;
import com.calbelio.smartheartrestapi.smartheartapi.api.AuthenticatedRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.GetProfileEcgInfoListResponse;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.ProfileMiniSyveRenDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import de.j_2;

import gd.i;

import network.request.HttpMethod;

import json.JsonDecoder;

public final class GetProfileEcgInfoListRequest extends AuthenticatedRequest<ProfileMiniSyveRenDto, ErrorJsonResponse> {
    public GetProfileEcgInfoListRequest(String profileId) {
        // For profileId "abc" the path is "v2/profiles/abc/ecgs?pageSize=5000", asking for up to
        // 5000 ECGs in one page. profileId goes in unencoded. "5" becomes the handler's custom
        // error code.
        super(UrlsKt.getBackendUrl("v2/profiles/" + profileId + "/ecgs?pageSize=5000"), HttpMethod.GET, new GetProfileEcgInfoListResponse("5"));
    }

    @Override
    public ProfileMiniSyveRenDto toSuccessResponseObject(String responseStr) {
        i.e(responseStr, "responseStr");
        // Success bodies are decoded into ProfileMiniSyveRenDto with a configuration built per
        // call.
        j_2 json = h_2.h(builder -> {
            // ignore unknown keys
            builder.b = true;
            return wc.l_2.a;
        });
        return (ProfileMiniSyveRenDto) JsonDecoder.decode(ProfileMiniSyveRenDto.class, json.b, json, responseStr);
    }
}
