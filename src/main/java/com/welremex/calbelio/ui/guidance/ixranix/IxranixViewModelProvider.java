package com.welremex.calbelio.ui.guidance.ixranix;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ixranix.ProfileCheckViewModel;

import viewmodel.ViewModelResolver;

public final class IxranixViewModelProvider extends Lambda implements Function0 {

    public final ViewModelStoreOwner $owner;

    /**
     * Owner whose ViewModelStore scopes the ProfileCheckViewModel. The lambda runs once, through
     * the fragment's lazy delegate.
     */
    public IxranixViewModelProvider(ViewModelStoreOwner $receiver) {
        super(0);
        this.$owner = $receiver;
    }

    @Override
    public final Object invoke() {
        return ViewModelResolver.getViewModel(this.$owner, null, Reflection.getOrCreateKotlinClass(ProfileCheckViewModel.class), null);
    }
}
