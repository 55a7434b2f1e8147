/*
 * Implements InfoApi by building one request object per call and passing it to BaseApi.makeRequest
 * along with the caller's continuation. URL, method, authentication and decoding all live in the
 * request classes. No state is kept between calls.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.info;

import network.api.BaseApi;

import com.calbelio.smartheartrestapi.smartheartapi.api.info.requests.GetInfoLinksRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.info.requests.GetMainMessagesRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.info.requests.GetSymptomsListRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.InfoLinksDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.MainMessagesDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.SymptomsListDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import kotlin.coroutines.Continuation;

import app.network.Result;

public final class InfoApiImpl extends BaseApi implements InfoApi {

  @Override
  public Object getInfoLinksRequest(Continuation<? super Result<InfoLinksDto, ErrorJsonResponse>> continuation) {
    // The raw Continuation cast drops the generic result type. The caller receives whatever Result
    // the request produces, so the request's DTO type has to match the one declared here.
    return makeRequest(new GetInfoLinksRequest(), (Continuation) continuation);
  }

  @Override
  public Object getMainMessagesRequest(String lang,
      Continuation<? super Result<MainMessagesDto, ErrorJsonResponse>> continuation) {
    // lang is stored on the request and reported through its getAppLang override.
    return makeRequest(new GetMainMessagesRequest(lang), (Continuation) continuation);
  }

  @Override
  public Object getSymptomsListRequest(String lang,
      Continuation<? super Result<SymptomsListDto, ErrorJsonResponse>> continuation) {
    return makeRequest(new GetSymptomsListRequest(lang), (Continuation) continuation);
  }
}
