package com.calbelio.smartheartrestapi.smartheartapi.api.ecgs.request;

import ae.h_2;

import com.calbelio.smartheartrestapi.smartheartapi.UrlsKt;
import com.calbelio.smartheartrestapi.smartheartapi.api.AuthenticatedRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.ecgs.response.GetEcgDataValidationResponse;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgDataValidationDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import de.j_2;

import gd.i;

import network.request.HttpMethod;

import json.JsonParser;

public final class GetEcgDataValidationRequest extends AuthenticatedRequest<EcgDataValidationDto, ErrorJsonResponse> {
    private final String lang;

    public GetEcgDataValidationRequest(String ecgId, String lang) {
        // The path is plain concatenation: ecgId "42" gives "ecgs/42/data-validation". A null
        // ecgId gives "ecgs/null/data-validation", since this runs before the calls below.
        super(
                UrlsKt.getBackendUrl("ecgs/" + ecgId + "/data-validation"),
                HttpMethod.GET,
                new GetEcgDataValidationResponse("17")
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
    public EcgDataValidationDto toSuccessResponseObject(String responseStr) {
        i.e(responseStr, "responseStr");
        Class<EcgDataValidationDto> dtoClass = EcgDataValidationDto.class;
        // Parses the same way as GetEcgDataRequest, with true as ignoreUnknownKeys and a new
        // config per response.
        j_2 json = h_2.h(new GetEcgDataValidationRequestJsonConfig(true));
        return (EcgDataValidationDto) JsonParser.parse(dtoClass, json.b, json, responseStr);
    }

    public final String getLang() {
        return this.lang;
    }
}
