package com.welremex.calbelio.ui.forgotPassword;

import androidx.lifecycle.b0_2;

import app.forgotpassword.ResetPasswordViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import viewmodel.ViewModelResolver;

/**
 * Resolves the ResetPasswordViewModel for the given owner when the fragment's lazy viewModel is
 * first read. The fragment passes itself.
 */
public final class ForgetPassViewModelFactory extends Lambda implements Function0 {
    public final b0_2 owner;

    public ForgetPassViewModelFactory(b0_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ViewModelResolver.resolve(this.owner, null, Reflection.a(ResetPasswordViewModel.class), null);
    }
}
