/*
 * Base for requests sent without a session: it adds no headers of its own, and its retry policy
 * gets no login API, unlike AuthenticatedRequest. Koin access goes through KoinHolder's default
 * implementations.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api;

import app.network2.CalbeLioRetryPolicy;

import app.network.BaseRequestHandler;
import org.koin.core.Koin;
import di.KoinHolder;
import network.request.ApiRequest;
import network.request.HttpMethod;

public abstract class NotAuthenticatedRequest<TResponse, TError> extends ApiRequest<TResponse, TError> implements KoinHolder {

    public NotAuthenticatedRequest(String url, HttpMethod requestType, BaseRequestHandler<TResponse, TError> volleyResponse) {
        super(url, requestType, volleyResponse);
        // Null takes the place of the login API; 10000 matches the general case in
        // AuthenticatedRequest.
        setRetryPolicy(new CalbeLioRetryPolicy(null, url, 10000));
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
