/*
 * Zero-argument function that AuthenticatedResponse hands to LazyKt.lazy, so the lazy wrapper runs
 * it once and caches the SessionStorage it returns. Each invoke performs a fresh lookup; the
 * fields only carry the arguments for it.
 */
package com.calbelio.smartheartrestapi.smartheartapi.responses;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

import storage.SessionStorage;
import kotlin.jvm.internal.Reflection;

/** Resolves the {@link SessionStorage} from the owner's scope, or from the root scope of its Koin. */
public final class SessionStorageLookup extends Lambda implements Function0 {
    public final KoinComponent owner;
    /**
     * Null when built by AuthenticatedResponse, which asks for the unqualified binding with no
     * parameters.
     */
    public final Qualifier qualifier;
    public final Function0 parameters;

    public SessionStorageLookup(KoinComponent owner, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches the Function0 contract.
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.owner;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // A scope component uses its own scope; any other component falls back to the root scope
        // of the Koin it returns.
        return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(SessionStorage.class), qualifier, parameters);
    }
}
