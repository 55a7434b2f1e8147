package com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.request;

import ae.h_2;

import com.calbelio.smartheartrestapi.smartheartapi.UrlsKt;
import com.calbelio.smartheartrestapi.smartheartapi.api.AuthenticatedRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgHeaderDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.GetProfileEcgsHeaderResponse;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import de.j_2;

import gd.i;

import network.request.HttpMethod;

import json.JsonDecoder;

public final class GetProfileEcgsHeadersRequest extends AuthenticatedRequest<EcgHeaderDto, ErrorJsonResponse> {
    public GetProfileEcgsHeadersRequest(String profileId) {
        // Unlike the list request this path has no "v2/" prefix; for profileId "abc" it is
        // "profiles/abc/ecgs/headers". "13" is the handler's custom error code.
        super(UrlsKt.getBackendUrl("profiles/" + profileId + "/ecgs/headers"), HttpMethod.GET, new GetProfileEcgsHeaderResponse("13"));
    }

    @Override
    public EcgHeaderDto toSuccessResponseObject(String responseStr) {
        i.e(responseStr, "responseStr");
        j_2 json = h_2.h(builder -> {
            // ignore unknown keys
            builder.b = true;
            return wc.l_2.a;
        });
        return (EcgHeaderDto) JsonDecoder.decode(EcgHeaderDto.class, json.b, json, responseStr);
    }
}
