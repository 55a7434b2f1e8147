package com.welremex.calbelio.ui.information;

import androidx.lifecycle.ViewModelStoreOwner;

import app.scope.Function0;

import internals.Lambda;
import internals.Reflection;

import app.ui.paging.PagedListViewModel;

import viewmodels.ViewModelResolver;

/**
 * Supplies the PagedListViewModel for InformationFragment's lazy viewModel property; the lazy
 * calls it at most once.
 */
public final class InformationViewModelInitializer extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public InformationViewModelInitializer(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner viewModelStoreOwner = this.owner;
        Class clazz = PagedListViewModel.class;
        // Looked up in the owner's store by the Kotlin class of PagedListViewModel; the two null
        // arguments are passed through as they are.
        return ViewModelResolver.resolve(viewModelStoreOwner, null, Reflection.getOrCreateKotlinClass(clazz), null);
    }
}
