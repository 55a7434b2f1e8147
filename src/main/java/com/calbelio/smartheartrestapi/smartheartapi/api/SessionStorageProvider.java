package com.calbelio.smartheartrestapi.smartheartapi.api;

import app.scope.a_2;

import gd.j_2;
import gd.v_2;

import oe.b_2;

import storage.SessionStorage;

// Lazy initializer that resolves SessionStorage through Koin.
public final class SessionStorageProvider extends j_2 implements a_2 {
    public final oe.a_2 component;
    public final we.a_2 qualifier;
    public final a_2 parameters;

    @Override
    public final Object invoke() {
        // A b_2 component supplies its own d(); any other component goes through its Koin's a.d.
        // Qualifier and parameters pass through, and AuthenticatedRequest gives null for both.
        return (this.component instanceof b_2 ? ((b_2) this.component).d() : this.component.getKoin().a.d)
                .a(this.parameters, v_2.a(SessionStorage.class), this.qualifier);
    }

    public SessionStorageProvider(oe.a_2 $receiver, we.a_2 qualifier, a_2 function0) {
        super(0);
        this.component = $receiver;
        this.qualifier = qualifier;
        this.parameters = function0;
    }
}
