package com.welremex.calbelio.ui.login;

import a1.b_2;

import androidx.lifecycle.b0_2;

import app.login2.LoginViewModel;

import app.scope.a_2;

import gd.j_2;
import gd.v_2;

public final class ViewModelResolver extends j_2 implements a_2 {
    public final b0_2 $this_viewModels;

    public ViewModelResolver(b0_2 owner) {
        super(0);
        this.$this_viewModels = owner;
    }

    @Override
    public final Object invoke() {
        // Resolves a LoginViewModel for the owner given at construction. LoginFragment passes
        // itself.
        return b_2.r($this_viewModels, null, v_2.a(LoginViewModel.class), null);
    }
}
