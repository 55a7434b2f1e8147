/*
 * Supplies HomeFragment's DeepLinkProfileViewModel the first time its lazy is read. invoke asks
 * Koin, through the root scope, for a view model of that class held in the given owner's
 * ViewModelStore, and returns the instance itself rather than another lazy.
 */
package com.welremex.calbelio.ui.home;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.java.KoinJavaComponent;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import app.home.tasks.DeepLinkProfileViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class ViewModelInitializer extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public ViewModelInitializer(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ViewModelLazyKt.getLazyViewModelForClass(Reflection.getOrCreateKotlinClass(DeepLinkProfileViewModel.class), this.owner,
                KoinJavaComponent.getKoin().getScopeRegistry().getRootScope(), null, null, null, null).getValue();
    }
}
