/*
 * Implements ECGApi by building one request object per call and handing it, with the caller's
 * continuation, to BaseApi.makeRequest, whose return value is passed back unchanged. URL, headers
 * and JSON decoding all live in the request classes, so this class keeps no state of its own.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.ecgs;

import com.calbelio.smartheartrestapi.smartheartapi.api.ecgs.request.GetEcgDataRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.ecgs.request.GetEcgDataValidationRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgDataDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgDataValidationDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import app.network.Result;

import network.api.BaseApi;

import kotlin.coroutines.Continuation;

public final class ECGApiImpl extends BaseApi implements ECGApi {

    @Override
    public Object getECGDataRequest(String ecgId, String compareTo, String lang, Continuation<? super Result<EcgDataDto, ErrorJsonResponse>> $completion) {
        // The cast drops the continuation's generic type so it can be handed to makeRequest as is.
        return this.makeRequest(new GetEcgDataRequest(ecgId, compareTo, lang), (Continuation) $completion);
    }

    @Override
    public Object getECGDataValidationRequest(String ecgId, String lang, Continuation<? super Result<EcgDataValidationDto, ErrorJsonResponse>> $completion) {
        return this.makeRequest(new GetEcgDataValidationRequest(ecgId, lang), (Continuation) $completion);
    }
}
