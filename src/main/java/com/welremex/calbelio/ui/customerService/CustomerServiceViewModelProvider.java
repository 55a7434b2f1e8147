/*
 * Supplies the customer service screen's LoginViewModel to a Lazy by asking Koin, through its root
 * scope, for that class tied to the given ViewModelStoreOwner.
 */
package com.welremex.calbelio.ui.customerService;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.java.KoinJavaComponent;

import androidx.lifecycle.ViewModelStoreOwner;

import app.customerservice.LoginViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CustomerServiceViewModelProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    @Override
    public final Object invoke() {
        // Reads the Koin lazy at once, so each invoke resolves the view model immediately. The
        // trailing nulls leave the other options unset.
        return ViewModelLazyKt.getLazyViewModelForClass(Reflection.getOrCreateKotlinClass(LoginViewModel.class), this.owner,
                KoinJavaComponent.getKoin().getScopeRegistry().getRootScope(), null, null, null, null).getValue();
    }

    public CustomerServiceViewModelProvider(ViewModelStoreOwner viewModelStoreOwner) {
        super(0);
        this.owner = viewModelStoreOwner;
    }
}
