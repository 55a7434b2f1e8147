package com.welremex.calbelio.ui.legal.terms;

import androidx.lifecycle.ViewModelStoreOwner;

import app.disclaimer.DisclaimerViewModel;

import app.scope.Function0;

import internals.Lambda;
import internals.Reflection;

import viewmodels.ViewModelResolver;

/**
 * Supplies the DisclaimerViewModel for DisclaimerFragment's lazy viewModel property; the lazy
 * calls it at most once.
 */
public final class DisclaimerViewModelInitializer extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public DisclaimerViewModelInitializer(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner viewModelStoreOwner = this.owner;
        Class clazz = DisclaimerViewModel.class;
        // Looked up in the owner's store by the Kotlin class of DisclaimerViewModel; the null
        // arguments are passed through as they are.
        return ViewModelResolver.resolve(viewModelStoreOwner, null, Reflection.getOrCreateKotlinClass(clazz), null);
    }
}
