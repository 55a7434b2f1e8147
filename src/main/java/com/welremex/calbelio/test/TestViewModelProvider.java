package com.welremex.calbelio.test;

import androidx.lifecycle.ViewModelStoreOwner;

import app.scope.Function0;

import runtime.Lambda;
import runtime.Reflection;

import testing.TestViewModel;

import viewmodel.ViewModelResolver;

/**
 * Lazy initializer for the view model of owner. It runs only on the first read, when owner must
 * already have its ViewModelStore.
 */
public final class TestViewModelProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public TestViewModelProvider(ViewModelStoreOwner $owner) {
        super(0);
        this.owner = $owner;
    }

    @Override
    public final Object invoke() {
        return ViewModelResolver.getViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(TestViewModel.class), null);
    }
}
