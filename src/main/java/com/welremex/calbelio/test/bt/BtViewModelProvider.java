/*
 * Supplies ChannelHolderViewModel as the initializer of BtTestFragment's lazy view model. invoke
 * asks Koin for the view model against the owner's ViewModelStore through the root scope, with no
 * qualifier or parameters, and reads the value at once. The store keeps the instance, so later
 * calls for the same owner get it back.
 */
package com.welremex.calbelio.test.bt;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.java.KoinJavaComponent;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import bluetooth.ui.ChannelHolderViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class BtViewModelProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public BtViewModelProvider(ViewModelStoreOwner $owner) {
        super(0);
        this.owner = $owner;
    }

    @Override
    public final Object invoke() {
        return ViewModelLazyKt.getLazyViewModelForClass(Reflection.getOrCreateKotlinClass(ChannelHolderViewModel.class), this.owner,
                KoinJavaComponent.getKoin().getScopeRegistry().getRootScope(), null, null, null, null).getValue();
    }
}
