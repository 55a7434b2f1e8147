package com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.request.refresh;

import ae.h_2;

import app.storage.JsonParser;

import com.calbelio.smartheartrestapi.smartheartapi.UrlsKt;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.response.LoginDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.response.login.NewLoginResponse;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import di.KoinSdkComponent;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

import network.request.ApiRequest;
import network.request.HttpMethod;

import org.koin.core.Koin;

import storage.SessionStorage;

import java.util.HashMap;
import java.util.Map;

/**
 * POST to the backend "auth/refresh" endpoint. Responses are handled by NewLoginResponse, which
 * stores the returned tokens, with an empty custom error code.
 */
public final class RefreshLoginRequest extends ApiRequest<LoginDto, ErrorJsonResponse> implements KoinSdkComponent {
    private final Lazy<SessionStorage> restApiSharedPreferencesDelegate;

    public RefreshLoginRequest() {
        super(UrlsKt.getBackendUrl("auth/refresh"), HttpMethod.POST, new NewLoginResponse(""));
        // SessionStorage is resolved lazily, on the first getHeaders call rather than at
        // construction.
        this.restApiSharedPreferencesDelegate = h_2.r(1, new RefreshLoginRequestInjector(this, null, null));
    }

    private final SessionStorage getRestApiSharedPreferences() {
        return (SessionStorage) this.restApiSharedPreferencesDelegate.getValue();
    }

    public void closeKoin() {
        KoinSdkComponent.DefaultImpls.closeKoin(this);
    }

    @Override // network.request.ApiRequest
    public Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        String deviceId = getRestApiSharedPreferences().getDeviceId();
        String lttToken = getRestApiSharedPreferences().getLttToken();
        // A missing stored ltt token is still sent, as an empty "ltt" header rather than no
        // header.
        if (lttToken == null) {
            lttToken = "";
        }
        hashMap.put("ltt", lttToken);
        hashMap.put("Device-Id", deviceId);
        return hashMap;
    }

    @Override // di.KoinSdkComponent
    public Koin getKoin() {
        return KoinSdkComponent.DefaultImpls.getKoin(this);
    }

    public boolean isKoinInitialized() {
        return h_2.k;
    }

    @Override // network.request.ApiRequest
    public LoginDto toSuccessResponseObject(String responseStr) {
        Intrinsics.checkNotNullParameter(responseStr, "responseStr");
        Class<LoginDto> cls = LoginDto.class;
        // A new Json instance is built on each call. Unknown keys in the success body are ignored,
        // so extra server fields do not fail parsing.
        Json json = h_2.h(new RefreshLoginRequestJsonConfig(true));
        return (LoginDto) JsonParser.fromJson(cls, json.getSerializersModule(), json, responseStr);
    }
}
