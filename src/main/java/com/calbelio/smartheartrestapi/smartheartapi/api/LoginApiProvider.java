package com.calbelio.smartheartrestapi.smartheartapi.api;

import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.INewLoginApi;

import app.scope.a_2;

import gd.j_2;
import gd.v_2;

import oe.b_2;

// Lazy initializer that resolves INewLoginApi through Koin.
public final class LoginApiProvider extends j_2 implements a_2 {
    public final oe.a_2 component;
    public final we.a_2 qualifier;
    public final a_2 parameters;

    @Override
    public final Object invoke() {
        // This is the same lookup as SessionStorageProvider, but for INewLoginApi.
        // AuthenticatedRequest passes a null qualifier and null parameters and hands the result to
        // each RequestRetryPolicy.
        return (this.component instanceof b_2 ? ((b_2) this.component).d() : this.component.getKoin().a.d)
                .a(this.parameters, v_2.a(INewLoginApi.class), this.qualifier);
    }

    public LoginApiProvider(oe.a_2 $receiver, we.a_2 qualifier, a_2 function0) {
        super(0);
        this.component = $receiver;
        this.qualifier = qualifier;
        this.parameters = function0;
    }
}
