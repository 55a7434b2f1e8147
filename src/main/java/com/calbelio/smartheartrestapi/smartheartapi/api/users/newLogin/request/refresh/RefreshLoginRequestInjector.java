/*
 * When invoked, looks up a SessionStorage from Koin; RefreshLoginRequest uses it to initialize its
 * lazy storage field. It keeps the component, qualifier and parameter supplier given at
 * construction and uses all three on each invoke.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.request.refresh;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

import storage.SessionStorage;

public final class RefreshLoginRequestInjector extends Lambda implements Function0 {
    public final KoinComponent $this_inject;
    public final Qualifier $qualifier;
    public final Function0 $parameters;

    public RefreshLoginRequestInjector(KoinComponent koinComponent, Qualifier qualifier, Function0 function0) {
        // An arity of 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.$this_inject = koinComponent;
        this.$qualifier = qualifier;
        this.$parameters = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KoinComponent koinComponent = this.$this_inject;
        Qualifier qualifier = this.$qualifier;
        Function0 function0 = this.$parameters;
        // A component with its own scope resolves from that scope; any other component uses the
        // Koin root scope. A null qualifier and null parameters request the default binding.
        return (koinComponent instanceof KoinScopeComponent
                ? ((KoinScopeComponent) koinComponent).getScope()
                : koinComponent.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(SessionStorage.class), qualifier, function0);
    }
}
