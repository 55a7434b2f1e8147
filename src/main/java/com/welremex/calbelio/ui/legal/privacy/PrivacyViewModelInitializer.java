/*
 * Supplies the PrivacyViewModel for PrivacyFragment's lazy holder. invoke resolves a view model of
 * that class through Koin, bound to the given ViewModelStoreOwner and the root scope with the
 * optional arguments null. It calls getValue at once, so the holder keeps the instance rather than
 * another lazy wrapper.
 */
package com.welremex.calbelio.ui.legal.privacy;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.java.KoinJavaComponent;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.legal.PrivacyViewModel;


public final class PrivacyViewModelInitializer extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public PrivacyViewModelInitializer(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner viewModelStoreOwner = this.owner;
        Class clazz = PrivacyViewModel.class;
        return ViewModelLazyKt.getLazyViewModelForClass(Reflection.getOrCreateKotlinClass(clazz), viewModelStoreOwner,
                KoinJavaComponent.getKoin().getScopeRegistry().getRootScope(), null, null, null, null).getValue();
    }
}
