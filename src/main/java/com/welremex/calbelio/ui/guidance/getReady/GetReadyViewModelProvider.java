package com.welremex.calbelio.ui.guidance.getReady;

import androidx.lifecycle.ViewModelStoreOwner;

import app.guidance.getready.ProfileRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import viewmodel.ViewModelResolver;

public final class GetReadyViewModelProvider extends Lambda implements Function0 {

    public final ViewModelStoreOwner $owner;

    /**
     * Owner whose ViewModelStore scopes the ProfileRepository. The lambda is run once by the
     * fragment's lazy delegate.
     */
    public GetReadyViewModelProvider(ViewModelStoreOwner $receiver) {
        super(0);
        this.$owner = $receiver;
    }

    @Override
    public final Object invoke() {
        return ViewModelResolver.getViewModel(this.$owner, null, Reflection.getOrCreateKotlinClass(ProfileRepository.class), null);
    }
}
