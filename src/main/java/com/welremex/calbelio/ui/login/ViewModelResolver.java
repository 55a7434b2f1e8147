/*
 * Resolves LoginViewModel for the given ViewModelStoreOwner from Koin's root scope and serves as
 * the one-time initializer of LoginFragment's synchronized lazy viewModel. invoke builds Koin's
 * lazy view model lookup for that owner and reads its value at once.
 */
package com.welremex.calbelio.ui.login;

import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.java.KoinJavaComponent;

import androidx.lifecycle.ViewModelStoreOwner;

import app.login2.LoginViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelResolver extends Lambda implements Function0 {
    public final ViewModelStoreOwner $this_viewModels;

    public ViewModelResolver(ViewModelStoreOwner owner) {
        super(0);
        this.$this_viewModels = owner;
    }

    @Override
    public final Object invoke() {
        return ViewModelLazyKt.getLazyViewModelForClass(Reflection.getOrCreateKotlinClass(LoginViewModel.class), $this_viewModels,
                KoinJavaComponent.getKoin().getScopeRegistry().getRootScope(), null, null, null, null).getValue();
    }
}
