package com.calbelio.smartheartrestapi.smartheartapi.api;

import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.INewLoginApi;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

// Lazy initializer that resolves INewLoginApi through Koin.
public final class LoginApiProvider extends Lambda implements Function0 {
    public final KoinComponent component;
    public final Qualifier qualifier;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        // This is the same lookup as SessionStorageProvider, but for INewLoginApi.
        // AuthenticatedRequest passes a null qualifier and null parameters and hands the result to
        // each CalbeLioRetryPolicy.
        return (this.component instanceof KoinScopeComponent ? ((KoinScopeComponent) this.component).getScope() : this.component.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(INewLoginApi.class), this.qualifier, this.parameters);
    }

    public LoginApiProvider(KoinComponent $receiver, Qualifier qualifier, Function0 function0) {
        super(0);
        this.component = $receiver;
        this.qualifier = qualifier;
        this.parameters = function0;
    }
}
