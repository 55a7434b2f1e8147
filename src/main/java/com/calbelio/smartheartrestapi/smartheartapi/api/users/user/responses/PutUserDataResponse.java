package com.calbelio.smartheartrestapi.smartheartapi.api.users.user.responses;

import ae.LazyUtils;

import com.calbelio.smartheartrestapi.smartheartapi.api.users.PutUserDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.AuthenticatedResponse;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import de.Json;

import app.network.ResponseWrapper;
import app.network.Result;

import app.storage.JsonHelper;

/**
 * Handles the user-data update reply. Its success type is PutUserDto.
 */
public final class PutUserDataResponse extends AuthenticatedResponse<PutUserDto, ErrorJsonResponse> {
    private final String customCode;

    public PutUserDataResponse(String customCode) {
        super();
        this.customCode = customCode;
    }

    @Override
    public void onResponse(ResponseWrapper<PutUserDto> restResponse) {
        // The base class handling must run before onResponseArrived.
        super.onResponse(restResponse);
        onResponseArrived(new Result.Success<>(restResponse.data));
    }

    @Override
    public String getRequestCustomErrorCode() {
        return customCode;
    }

    @Override
    public ErrorJsonResponse toErrorObject(String responseStr) {
        Class<ErrorJsonResponse> errorClass = ErrorJsonResponse.class;
        // The flag is always true here, like in the other user response handlers.
        Json json = LazyUtils.json(new PutUserDataResponse$toErrorObject$$inlined$jsonToObject$1(true));
        return (ErrorJsonResponse) JsonHelper.decodeFromString(errorClass, json.b, json, responseStr);
    }
}
