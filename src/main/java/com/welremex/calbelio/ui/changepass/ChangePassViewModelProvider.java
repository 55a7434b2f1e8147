/*
 * Supplies the change-password view model to a Lazy. Invoking it asks Koin, through its root
 * scope, for a ChangePassViewModel tied to the given ViewModelStoreOwner.
 */
package com.welremex.calbelio.ui.changepass;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.java.KoinJavaComponent;

import androidx.lifecycle.ViewModelStoreOwner;

import app.changepass.ChangePassViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ChangePassViewModelProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    @Override
    public final Object invoke() {
        // Builds the Koin lazy and reads it at once, so each invoke resolves the view model
        // immediately. The trailing nulls leave the remaining options unset.
        return ViewModelLazyKt.getLazyViewModelForClass(Reflection.getOrCreateKotlinClass(ChangePassViewModel.class), this.owner,
                KoinJavaComponent.getKoin().getScopeRegistry().getRootScope(), null, null, null, null).getValue();
    }

    public ChangePassViewModelProvider(ViewModelStoreOwner viewModelStoreOwner) {
        super(0);
        this.owner = viewModelStoreOwner;
    }
}
