package com.calbelio.smartheartrestapi.smartheartapi.api.users.user.responses;

import ae.LazyUtils;

import com.calbelio.smartheartrestapi.smartheartapi.api.users.PutUserPasswordDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import de.Json;

import app.network.ResponseWrapper;
import app.network.Result;
import app.network.BaseRequestHandler;

import app.storage.JsonHelper;

import jc.RestApiKoinComponent;

import ne.Koin;

import storage.SessionStorage;

import args.Lazy;

/**
 * This extends BaseRequestHandler rather than AuthenticatedResponse, so onResponse calls no super
 * handling. Session access comes through Koin.
 */
public final class PutUserPasswordResponse extends BaseRequestHandler<PutUserPasswordDto, ErrorJsonResponse>
        implements RestApiKoinComponent {
    private final String customCode;
    private final Lazy restApiSharedPreferences$delegate;

    public PutUserPasswordResponse(String customCode) {
        super();
        this.customCode = customCode;
        // SessionStorage is not looked up at construction. The lambda resolves it through the lazy
        // delegate when it is first used.
        restApiSharedPreferences$delegate = LazyUtils.lazy(1,
                new PutUserPasswordResponse$special$$inlined$inject$default$1(this, null, null));
    }

    private final SessionStorage getRestApiSharedPreferences() {
        return (SessionStorage) restApiSharedPreferences$delegate.getValue();
    }

    @Override
    public void onResponse(ResponseWrapper<PutUserPasswordDto> restResponse) {
        // A successful password change clears the stored PassExpiredToken
        getRestApiSharedPreferences().setPassExpiredToken(null);
        // The message has no format arguments, so an empty array is passed.
        Object[] logArgs = new Object[0];
        bf.a_2.a.a("onResponse: PutUserPasswordResponse is SUCCESS - CLEARING PassExpiredToken", logArgs);
        // The token is cleared before the result is delivered. Anything reacting to the success
        // therefore already sees it as null.
        onResponseArrived(new Result.Success<>(restResponse.data));
    }

    @Override
    public String getRequestCustomErrorCode() {
        return customCode;
    }

    @Override
    public ErrorJsonResponse toErrorObject(String responseStr) {
        Class<ErrorJsonResponse> errorClass = ErrorJsonResponse.class;
        Json json = LazyUtils.json(new PutUserPasswordResponse$toErrorObject$$inlined$jsonToObject$1(true));
        return (ErrorJsonResponse) JsonHelper.decodeFromString(errorClass, json.b, json, responseStr);
    }

    public void closeKoin() {
        RestApiKoinComponent.DefaultImpls.closeKoin(this);
    }

    @Override
    public Koin getKoin() {
        return RestApiKoinComponent.DefaultImpls.getKoin(this);
    }

    public boolean isKoinInitialized() {
        // This reads a shared flag, not per-instance state.
        return LazyUtils.koinInitialized;
    }
}
