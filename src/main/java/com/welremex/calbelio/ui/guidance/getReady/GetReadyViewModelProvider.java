package com.welremex.calbelio.ui.guidance.getReady;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.java.KoinJavaComponent;
import androidx.lifecycle.ViewModelStoreOwner;

import app.guidance.getready.ProfileRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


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
        return ViewModelLazyKt.getLazyViewModelForClass(Reflection.getOrCreateKotlinClass(ProfileRepository.class), this.$owner,
                KoinJavaComponent.getKoin().getScopeRegistry().getRootScope(), null, null, null, null).getValue();
    }
}
