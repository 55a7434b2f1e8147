/*
 * Declares two ECG lookups, each localised by lang: the full data with a comparison id, and the
 * data-validation result. Each takes a Continuation and returns Object, the form a Kotlin suspend
 * function has when seen from Java, and ends in a Result of a DTO or ErrorJsonResponse.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.ecgs;

import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgDataDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgDataValidationDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import app.network.Result;

import kotlin.coroutines.Continuation;

public interface ECGApi {

    public Object getECGDataRequest(String ecgId, String compareTo, String lang, Continuation<? super Result<EcgDataDto, ErrorJsonResponse>> $completion);

    public Object getECGDataValidationRequest(String ecgId, String lang, Continuation<? super Result<EcgDataValidationDto, ErrorJsonResponse>> $completion);
}
