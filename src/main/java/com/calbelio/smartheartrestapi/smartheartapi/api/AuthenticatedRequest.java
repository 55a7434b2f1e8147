/*
 * Base for requests that need the user's session: subclasses pass URL, method and response handler
 * to ApiRequest, and this class adds a retry policy and the request headers. Two Koin-backed lazy
 * fields are resolved through this object's own Koin via KoinHolder. SessionStorage supplies the
 * token for the Authorization header, and INewLoginApi goes to the retry policy. Subclasses
 * override getAppLang and getHeaderContentType to add optional headers.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api;

import app.network2.CalbeLioRetryPolicy;

import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.request.postecg.PostEcgXmlRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.INewLoginApi;

import app.network.BaseRequestHandler;
import kotlin.Lazy;
import kotlin.LazyKt;
import di.KoinHolder;
import network.request.ApiRequest;
import network.request.HttpMethod;
import storage.SessionStorage;

import java.util.HashMap;
import java.util.Map;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.Koin;

public abstract class AuthenticatedRequest<TResponse, TError> extends ApiRequest<TResponse, TError> implements KoinHolder {

    public AuthenticatedRequest(String url, HttpMethod requestType, BaseRequestHandler<TResponse, TError> volleyResponse) {
        super(url, requestType, volleyResponse);

        // Field initializers run before this constructor body, so the delegates already exist.
        // Calling getLoginApi here resolves INewLoginApi through Koin while the request is being
        // built, so Koin must already hold that binding.
        CalbeLioRetryPolicy retryPolicy;
        // The match is on the exact runtime class, so only PostEcgXmlRequest itself, not a
        // subclass of it, gets 50000 instead of 10000 as the policy's last argument.
        if (Intrinsics.areEqual(getClass(), PostEcgXmlRequest.class)) {
            retryPolicy = new CalbeLioRetryPolicy(getLoginApi(), url, 50000);
        } else {
            retryPolicy = new CalbeLioRetryPolicy(getLoginApi(), url, 10000);
        }
        setRetryPolicy(retryPolicy);
    }

    private final Lazy sharedPreferencesDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SessionStorageProvider(this, null, null));

    private SessionStorage getSharedPreferences() {
        return (SessionStorage) this.sharedPreferencesDelegate.getValue();
    }

    private final Lazy loginApiDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LoginApiProvider(this, null, null));

    private INewLoginApi getLoginApi() {
        return (INewLoginApi) this.loginApiDelegate.getValue();
    }

    public String getAppLang() {
        return null;
    }

    public String getHeaderContentType() {
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        SessionStorage sessionStorage = getSharedPreferences();
        String authToken  = sessionStorage.getAuthToken();
        // A missing token still yields an Authorization header, with an empty value.
        if (authToken == null) {
            authToken = "";
        }
        headers.put("Authorization", authToken);
        // Both defaults in this class return null, so neither Accept-Language nor Content-Type is
        // sent unless a subclass overrides the matching method.
        String language = this.getAppLang();
        if (language != null) {
            String previousLang = headers.put("Accept-Language", language);
        }
        String contentType = this.getHeaderContentType();
        if (contentType != null) {
            headers.put("Content-Type", contentType);
        }
        return headers;
    }

    @Override
    public Koin getKoin() {
        return KoinHolder.DefaultImpls.getKoin(this);
    }

    public boolean isKoinInitialized() {
        return KoinHolder.isStarted();
    }

    public void closeKoin() {
        KoinHolder.DefaultImpls.closeKoin(this);
    }
}
