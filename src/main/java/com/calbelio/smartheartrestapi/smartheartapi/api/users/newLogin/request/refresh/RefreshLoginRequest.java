/*
 * Describes a POST to the backend path auth/refresh whose success body is parsed into LoginDto,
 * with responses handled by a NewLoginResponse that has an empty custom error code. getHeaders
 * builds the headers again on every call, from a SessionStorage that is resolved from Koin on
 * first use through RefreshLoginRequestInjector. Success JSON is decoded with unknown keys
 * ignored.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.request.refresh;

import di.KoinHolder;

import kotlin.LazyKt;

import com.calbelio.smartheartrestapi.smartheartapi.UrlsKt;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.response.LoginDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.response.login.NewLoginResponse;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

import network.request.ApiRequest;
import network.request.HttpMethod;

import org.koin.core.Koin;

import storage.SessionStorage;

import java.util.HashMap;
import java.util.Map;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.SerializersKt;
import kotlin.jvm.internal.Reflection;

public final class RefreshLoginRequest extends ApiRequest<LoginDto, ErrorJsonResponse> implements KoinHolder {
    /**
     * Because the Lazy is SYNCHRONIZED, concurrent first reads resolve the storage only once.
     * Resolution waits until getHeaders first runs, so Koin only needs to be started by then.
     */
    private final Lazy<SessionStorage> restApiSharedPreferencesDelegate;

    public RefreshLoginRequest() {
        super(UrlsKt.getBackendUrl("auth/refresh"), HttpMethod.POST, new NewLoginResponse(""));
        // Passes this request as the KoinComponent, with a null qualifier and null parameters,
        // which asks for the default SessionStorage binding.
        this.restApiSharedPreferencesDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new RefreshLoginRequestInjector(this, null, null));
    }

    private final SessionStorage getRestApiSharedPreferences() {
        return (SessionStorage) this.restApiSharedPreferencesDelegate.getValue();
    }

    public void closeKoin() {
        KoinHolder.DefaultImpls.closeKoin(this);
    }

    @Override // network.request.ApiRequest
    public Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        String deviceId = getRestApiSharedPreferences().getDeviceId();
        String lttToken = getRestApiSharedPreferences().getLttToken();
        // A missing stored token is sent as an empty ltt header rather than leaving the header
        // out.
        if (lttToken == null) {
            lttToken = "";
        }
        hashMap.put("ltt", lttToken);
        // The device id goes into the header as stored, with no substitution.
        hashMap.put("Device-Id", deviceId);
        return hashMap;
    }

    @Override // di.KoinHolder
    public Koin getKoin() {
        return KoinHolder.DefaultImpls.getKoin(this);
    }

    public boolean isKoinInitialized() {
        return KoinHolder.isStarted();
    }

    @Override // network.request.ApiRequest
    public LoginDto toSuccessResponseObject(String responseStr) {
        Intrinsics.checkNotNullParameter(responseStr, "responseStr");
        Class<LoginDto> cls = LoginDto.class;
        // Builds a new Json on each call from Json.Default's settings with ignoreUnknownKeys set
        // to true, so extra response fields do not make decoding fail.
        Json json = JsonKt.Json(Json.Default, new RefreshLoginRequestJsonConfig(true));
        // The LoginDto serializer is looked up from the module by type, then used to decode the
        // whole response string.
        return (LoginDto) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(cls)), responseStr);
    }
}
