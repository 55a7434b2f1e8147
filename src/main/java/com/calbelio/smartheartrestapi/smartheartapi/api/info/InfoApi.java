/*
 * Declares the three info-section calls as Kotlin suspend functions seen from Java. Each takes a
 * Continuation and returns Object, and the eventual Result carries either the decoded DTO or an
 * ErrorJsonResponse.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.info;

import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.InfoLinksDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.MainMessagesDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.SymptomsListDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import kotlin.coroutines.Continuation;

import app.network.Result;

public interface InfoApi {
  /**
   * Takes no language argument, unlike the two calls below.
   */
  public Object getInfoLinksRequest(Continuation<? super Result<InfoLinksDto, ErrorJsonResponse>> continuation);

  public Object getMainMessagesRequest(String lang, Continuation<? super Result<MainMessagesDto, ErrorJsonResponse>> continuation);

  public Object getSymptomsListRequest(String lang, Continuation<? super Result<SymptomsListDto, ErrorJsonResponse>> continuation);
}
