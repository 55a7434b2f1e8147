/*
 * Base request handler that reads an auth token from each response's headers and stores it in a
 * SessionStorage. The storage is resolved through Koin only when a token is first saved: the lazy
 * field wraps a SessionStorageLookup, which receives this instance as its KoinComponent. The Koin
 * accessors delegate to KoinHolder's default implementations.
 */
package com.calbelio.smartheartrestapi.smartheartapi.responses;

import di.KoinHolder;

import kotlin.LazyKt;

import java.util.Map;

import kotlin.Lazy;

import app.network.BaseRequestHandler;
import app.network.ResponseWrapper;

import org.koin.core.Koin;

import storage.SessionStorage;
import kotlin.LazyThreadSafetyMode;
import timber.log.Timber;

public abstract class AuthenticatedResponse<TResponseDto, TErrorDto> extends BaseRequestHandler<TResponseDto, TErrorDto> implements KoinHolder {

    /** gets the lazy instance of the sessionStorage */
    private final Lazy restApiSharedPreferencesLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SessionStorageLookup(this, null, null));

    private final SessionStorage getRestApiSharedPreferences() {
        // SYNCHRONIZED mode runs the lookup at most once, even with concurrent callers, and later
        // calls return the cached instance.
        return (SessionStorage) restApiSharedPreferencesLazy.getValue();
    }

    /**
     * This function is overridden to save the authToken at time of response
     *
     * @param restResponse the response whose headers may carry a new auth token
     */
    @Override
    public void onResponse(ResponseWrapper<TResponseDto> restResponse) {
        Map<String, String> headers = restResponse.headers;
        // A response with no header map takes the same path as one without an "Authorization"
        // entry.
        String authToken = headers == null ? null : headers.get("Authorization");
        if (authToken != null) {
            Timber.Forest.d("--------------- onResponse: Saving new Auth Token ---------------", new Object[0]);
            // Every response that carries the header overwrites the previously stored token.
            getRestApiSharedPreferences().setAuthToken(authToken);
        } else {
            Timber.Forest.d("authToken is NULL", new Object[0]);
        }
    }

    public void closeKoin() {
        KoinHolder.DefaultImpls.closeKoin(this);
    }

    @Override
    public Koin getKoin() {
        return KoinHolder.DefaultImpls.getKoin(this);
    }

    public boolean isKoinInitialized() {
        // Reports KoinHolder's global started state, not anything held by this instance.
        return KoinHolder.isStarted();
    }
}
