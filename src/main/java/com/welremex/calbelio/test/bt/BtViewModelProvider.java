package com.welremex.calbelio.test.bt;

import androidx.lifecycle.ViewModelStoreOwner;

import app.scope.Function0;

import bluetooth.ui.ChannelHolderViewModel;

import runtime.Lambda;
import runtime.Reflection;

import viewmodel.ViewModelResolver;

/**
 * Lazy initializer for the ChannelHolderViewModel of owner. It runs on the first read, when owner
 * must already provide its ViewModelStore.
 */
public final class BtViewModelProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public BtViewModelProvider(ViewModelStoreOwner $owner) {
        super(0);
        this.owner = $owner;
    }

    @Override
    public final Object invoke() {
        return ViewModelResolver.getViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(ChannelHolderViewModel.class), null);
    }
}
