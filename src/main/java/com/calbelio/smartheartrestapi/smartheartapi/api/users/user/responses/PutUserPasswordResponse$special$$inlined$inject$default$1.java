/*
 * Resolves a SessionStorage for a Koin component on demand. It holds the component, an optional
 * qualifier and an optional parameters supplier. When invoked, it asks a Koin scope for a
 * SessionStorage using them. PutUserPasswordResponse wraps it in a synchronized lazy, so the
 * lookup runs at most once per response object.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users.user.responses;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import org.koin.core.qualifier.Qualifier;

import storage.SessionStorage;

public final class PutUserPasswordResponse$special$$inlined$inject$default$1 extends Lambda implements Function0 {
    public final KoinComponent $this_inject;
    public final Qualifier $qualifier;
    public final Function0 $parameters;

    public PutUserPasswordResponse$special$$inlined$inject$default$1(KoinComponent thisInject, Qualifier qualifier,
            Function0 parameters) {
        // super(0) marks this as a function taking no arguments.
        super(0);
        $this_inject = thisInject;
        $qualifier = qualifier;
        $parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // The captured fields are read into locals, and null qualifier or parameters are passed
        // through to the scope lookup as they are.
        KoinComponent component = $this_inject;
        Qualifier qualifier = $qualifier;
        Function0 parameters = $parameters;
        // Scoped components resolve from their own scope, all others from the root scope
        return (component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope()
                : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SessionStorage.class), qualifier, parameters);
    }
}
