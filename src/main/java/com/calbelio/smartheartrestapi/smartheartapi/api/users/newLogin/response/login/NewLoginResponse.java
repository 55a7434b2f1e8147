package com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.response.login;

import ae.h_2;

import app.network.BaseRequestHandler;
import app.network.Result;
import app.network.ResponseWrapper;

import app.storage.JsonParser;

import com.calbelio.smartheartrestapi.smartheartapi.UrlsKt;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.UserDetailsDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.response.LoginDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import di.KoinSdkComponent;
import di.KoinSdkComponentImpl;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

import storage.SessionStorage;

import java.util.Map;

/**
 * Handler for login responses, also used by RefreshLoginRequest. On success it stores the ltt and
 * Authorization header tokens and the ECG WebSocket URL.
 */
public final class NewLoginResponse extends BaseRequestHandler<LoginDto, ErrorJsonResponse> {
    private final String customCode;
    private final KoinSdkComponent koinSdkComponent;
    private final Lazy restApiSharedPreferencesDelegate;

    public NewLoginResponse(String customCode) {
        Intrinsics.checkNotNullParameter(customCode, "customCode");
        this.customCode = customCode;
        // A separate KoinSdkComponentImpl supplies dependency lookup, since this handler is not
        // itself a Koin component.
        this.koinSdkComponent = new KoinSdkComponentImpl();
        this.restApiSharedPreferencesDelegate = h_2.r(1, new NewLoginResponseInjector(koinSdkComponent, null, null));
    }

    private final SessionStorage getRestApiSharedPreferences() {
        return (SessionStorage) this.restApiSharedPreferencesDelegate.getValue();
    }

    /**
     * Called only after both tokens arrived. It needs data and data.getResponse() to be non-null.
     * The URL is updated in memory and persisted, so both copies match.
     */
    private final void saveBaseUrls(ResponseWrapper<LoginDto> responseWrapper) {
        UserDetailsDto response = responseWrapper.data.getResponse();
        UrlsKt.setECG_WS_URL(response.getEcgWSUrl());
        getRestApiSharedPreferences().setEcgWsUrl(response.getEcgWSUrl());
    }

    @Override // app.network.BaseRequestHandler
    public String getRequestCustomErrorCode() {
        return this.customCode;
    }

    @Override // app.network.BaseRequestHandler
    public void onResponse(ResponseWrapper<LoginDto> responseWrapper) {
        Intrinsics.checkNotNullParameter(responseWrapper, "restResponse");
        Map<String, String> map = responseWrapper.headers;
        // Null headers are treated the same as both tokens missing.
        String lttToken = map == null ? null : map.get("ltt");
        Map<String, String> map2 = responseWrapper.headers;
        String authToken = map2 == null ? null : map2.get("Authorization");
        // Nothing is stored unless both tokens are present. A partial set is only logged and the
        // previously stored tokens stay in place.
        if (lttToken == null || authToken == null) {
            Object[] objArr = new Object[0];
            // The log records only whether each token arrived, never the token values.
            bf.a_2.a.d("requestlogs NOT received Tokens, lttToken - " + (lttToken == null ? "null" : "received") + ", authToken - " + (authToken == null ? "null" : "received"), objArr);
        } else {
            Object[] objArr2 = new Object[0];
            bf.a_2.a.a("requestlogs Saving new Tokens", objArr2);
            getRestApiSharedPreferences().setLttToken(lttToken);
            getRestApiSharedPreferences().setAuthToken(authToken);
            saveBaseUrls(responseWrapper);
        }
        // Success is reported in both branches, including when no tokens were saved.
        onResponseArrived(new Result.Success<>(responseWrapper.data));
    }

    @Override // app.network.BaseRequestHandler
    public ErrorJsonResponse toErrorObject(String responseStr) {
        Intrinsics.checkNotNullParameter(responseStr, "responseStr");
        Class<ErrorJsonResponse> cls = ErrorJsonResponse.class;
        Json json = h_2.h(new NewLoginResponseJsonConfig(true));
        return (ErrorJsonResponse) JsonParser.fromJson(cls, json.getSerializersModule(), json, responseStr);
    }
}
