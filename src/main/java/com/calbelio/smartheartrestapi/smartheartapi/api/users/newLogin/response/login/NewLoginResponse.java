/*
 * Handles responses carrying LoginDto. It reads the ltt and Authorization headers and acts only
 * when both are present. In that case it stores both tokens, and it writes the ECG WebSocket URL
 * from the body both to the UrlsKt setting and to SessionStorage. If either header is missing, it
 * logs which one. Either way it then forwards the data as a Result.Success. SessionStorage comes
 * lazily from Koin through NewLoginResponseInjector, and error bodies are parsed into
 * ErrorJsonResponse with unknown keys ignored.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.response.login;

import di.KoinHolder;

import app.network.BaseRequestHandler;
import app.network.Result;
import app.network.ResponseWrapper;

import kotlin.LazyKt;

import com.calbelio.smartheartrestapi.smartheartapi.UrlsKt;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.UserDetailsDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.response.LoginDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import kotlin.LazyThreadSafetyMode;
import timber.log.Timber;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

import storage.SessionStorage;

import java.util.Map;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.SerializersKt;
import kotlin.jvm.internal.Reflection;

public final class NewLoginResponse extends BaseRequestHandler<LoginDto, ErrorJsonResponse> {
    private final String customCode;
    private final KoinHolder koinSdkComponent;
    /**
     * SYNCHRONIZED, so concurrent first use resolves storage once. Resolution waits until tokens
     * are first saved, so Koin only needs to be started by then.
     */
    private final Lazy restApiSharedPreferencesDelegate;

    public NewLoginResponse(String customCode) {
        Intrinsics.checkNotNullParameter(customCode, "customCode");
        this.customCode = customCode;
        // A separate KoinHolder instance supplies dependency lookup, since this handler is not
        // itself a Koin component.
        this.koinSdkComponent = new KoinHolder() {
        };
        this.restApiSharedPreferencesDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new NewLoginResponseInjector(koinSdkComponent, null, null));
    }

    private final SessionStorage getRestApiSharedPreferences() {
        return (SessionStorage) this.restApiSharedPreferencesDelegate.getValue();
    }

    /**
     * Runs only after both tokens have been found. It writes the same URL value to the UrlsKt
     * setting and to storage.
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
        // If the headers map is null, both tokens come out null and the logging branch runs. Keys
        // are looked up exactly as written in the map.
        String lttToken = map == null ? null : map.get("ltt");
        Map<String, String> map2 = responseWrapper.headers;
        String authToken = map2 == null ? null : map2.get("Authorization");
        // The tokens are saved as a pair: if either is missing, nothing is stored, and any
        // previously stored tokens and URL stay as they were.
        if (lttToken == null || authToken == null) {
            Object[] objArr = new Object[0];
            // Logs only whether each token is present, never its value. Example: with ltt present
            // and Authorization missing it logs "lttToken - received, authToken - null".
            Timber.Forest.e("requestlogs NOT received Tokens, lttToken - " + (lttToken == null ? "null" : "received") + ", authToken - " + (authToken == null ? "null" : "received"), objArr);
        } else {
            Object[] objArr2 = new Object[0];
            Timber.Forest.d("requestlogs Saving new Tokens", objArr2);
            getRestApiSharedPreferences().setLttToken(lttToken);
            getRestApiSharedPreferences().setAuthToken(authToken);
            saveBaseUrls(responseWrapper);
        }
        // Success is reported even when the tokens were missing, so callers still receive the
        // body.
        onResponseArrived(new Result.Success<>(responseWrapper.data));
    }

    @Override // app.network.BaseRequestHandler
    public ErrorJsonResponse toErrorObject(String responseStr) {
        Intrinsics.checkNotNullParameter(responseStr, "responseStr");
        Class<ErrorJsonResponse> cls = ErrorJsonResponse.class;
        // Builds a new Json on each call with unknown keys ignored, so error bodies with extra
        // fields still parse into ErrorJsonResponse.
        Json json = JsonKt.Json(Json.Default, new NewLoginResponseJsonConfig(true));
        return (ErrorJsonResponse) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(cls)), responseStr);
    }
}
