/*
 * Supplies the chest-size fragment's lazy view model. Each invoke asks Koin's root scope for a
 * SizeViewModel held in the given owner's ViewModelStore.
 */
package com.welremex.calbelio.ui.guidance.beltSize;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.java.KoinJavaComponent;
import androidx.lifecycle.ViewModelStoreOwner;

import app.guidance.beltsize.SizeViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class IdentifyChestSizeViewModelProvider extends Lambda implements Function0 {

    public final ViewModelStoreOwner $owner;

    public IdentifyChestSizeViewModelProvider(ViewModelStoreOwner $receiver) {
        super(0);
        this.$owner = $receiver;
    }

    @Override
    public final Object invoke() {
        // getValue is called at once, so invoke returns the view model itself, not a Lazy wrapper.
        return ViewModelLazyKt.getLazyViewModelForClass(Reflection.getOrCreateKotlinClass(SizeViewModel.class), this.$owner,
                KoinJavaComponent.getKoin().getScopeRegistry().getRootScope(), null, null, null, null).getValue();
    }
}
