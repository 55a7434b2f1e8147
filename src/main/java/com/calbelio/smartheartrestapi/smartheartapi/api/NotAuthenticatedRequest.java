package com.calbelio.smartheartrestapi.smartheartapi.api;

import ae.h_2;

import app.network.BaseRequestHandler;
import retry.RequestRetryPolicy;
import di.KoinHolder;
import network.request.ApiRequest;
import network.request.HttpMethod;

public abstract class NotAuthenticatedRequest<TResponse, TError> extends ApiRequest<TResponse, TError> implements KoinHolder {

    public NotAuthenticatedRequest(String url, HttpMethod requestType, BaseRequestHandler<TResponse, TError> volleyResponse) {
        super(url, requestType, volleyResponse);
        // The policy gets null where AuthenticatedRequest passes the login API, and 10000 for
        // every subclass. getHeaders is not overridden here.
        setRetryPolicy(new RequestRetryPolicy(null, url, 10000));
    }

    @Override
    public ne.b_2 getKoin() {
        return KoinHolder.Default.getKoinInstance(this);
    }

    public boolean isKoinInitialized() {
        return h_2.k;
    }

    public void closeKoin() {
        KoinHolder.Default.clearKoin(this);
    }
}
