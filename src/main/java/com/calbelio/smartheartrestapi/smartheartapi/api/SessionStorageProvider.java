package com.calbelio.smartheartrestapi.smartheartapi.api;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;

import storage.SessionStorage;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

// Lazy initializer that resolves SessionStorage through Koin.
public final class SessionStorageProvider extends Lambda implements Function0 {
    public final KoinComponent component;
    public final Qualifier qualifier;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        // A scope component supplies its own scope; any other component goes through its Koin's root scope.
        // Qualifier and parameters pass through, and AuthenticatedRequest gives null for both.
        return (this.component instanceof KoinScopeComponent ? ((KoinScopeComponent) this.component).getScope() : this.component.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(SessionStorage.class), this.qualifier, this.parameters);
    }

    public SessionStorageProvider(KoinComponent $receiver, Qualifier qualifier, Function0 function0) {
        super(0);
        this.component = $receiver;
        this.qualifier = qualifier;
        this.parameters = function0;
    }
}
