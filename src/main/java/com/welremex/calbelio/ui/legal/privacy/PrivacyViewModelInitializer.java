package com.welremex.calbelio.ui.legal.privacy;

import androidx.lifecycle.ViewModelStoreOwner;

import app.scope.Function0;

import internals.Lambda;
import internals.Reflection;

import app.legal.PrivacyViewModel;

import viewmodels.ViewModelResolver;

/**
 * Supplies the PrivacyViewModel for PrivacyFragment's lazy viewModel property; the lazy calls it
 * at most once.
 */
public final class PrivacyViewModelInitializer extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public PrivacyViewModelInitializer(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner viewModelStoreOwner = this.owner;
        Class clazz = PrivacyViewModel.class;
        // Looked up in the owner's store by the Kotlin class of PrivacyViewModel; the null
        // arguments are passed through as they are.
        return ViewModelResolver.resolve(viewModelStoreOwner, null, Reflection.getOrCreateKotlinClass(clazz), null);
    }
}
