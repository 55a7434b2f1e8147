package com.calbelio.smartheartrestapi.smartheartapi.api.ecgs.request;

import ae.h_2;

import util.CoroutineLauncher;

import com.calbelio.smartheartrestapi.smartheartapi.UrlsKt;
import com.calbelio.smartheartrestapi.smartheartapi.api.AuthenticatedRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.ecgs.response.GetEcgDataResponse;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgDataDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import args.e_2;

import de.j_2;

import gd.i;

import network.request.HttpMethod;

import json.JsonParser;

import xc.z_2;

public final class GetEcgDataRequest extends AuthenticatedRequest<EcgDataDto, ErrorJsonResponse> {
    private final String lang;

    public GetEcgDataRequest(String ecgId, String compareTo, String lang) {
        // Java requires super(...) first, so ecgId is already in the URL before the calls on ecgId
        // and lang below. compareTo becomes the query parameter compareTo.
        super(
                CoroutineLauncher.withQueryParams(UrlsKt.getBackendUrl(i.j(ecgId, "ecgs/")), z_2.x(new e_2<>("compareTo", compareTo))),
                HttpMethod.GET,
                new GetEcgDataResponse("11")
        );

        i.e(ecgId, "ecgId");
        i.e(lang, "lang");

        this.lang = lang;
    }

    @Override
    public String getAppLang() {
        return this.lang;
    }

    @Override
    public EcgDataDto toSuccessResponseObject(String responseStr) {
        i.e(responseStr, "responseStr");
        Class<EcgDataDto> dtoClass = EcgDataDto.class;
        // A new config with true as ignoreUnknownKeys is built for each parsed response.
        j_2 json = h_2.h(new GetEcgDataRequestJsonConfig(true));
        return (EcgDataDto) JsonParser.parse(dtoClass, json.b, json, responseStr);
    }

    public final String getLang() {
        return this.lang;
    }
}
