/*
 * Supplies the ixranix fragment's lazy view model. Each invoke asks Koin's root scope for a
 * ProfileCheckViewModel held in the given owner's ViewModelStore.
 */
package com.welremex.calbelio.ui.guidance.ixranix;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.java.KoinJavaComponent;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ixranix.ProfileCheckViewModel;


public final class IxranixViewModelProvider extends Lambda implements Function0 {

    public final ViewModelStoreOwner $owner;

    public IxranixViewModelProvider(ViewModelStoreOwner $receiver) {
        super(0);
        this.$owner = $receiver;
    }

    @Override
    public final Object invoke() {
        // getValue is called at once, so invoke returns the view model itself, not a Lazy wrapper.
        return ViewModelLazyKt.getLazyViewModelForClass(Reflection.getOrCreateKotlinClass(ProfileCheckViewModel.class), this.$owner,
                KoinJavaComponent.getKoin().getScopeRegistry().getRootScope(), null, null, null, null).getValue();
    }
}
