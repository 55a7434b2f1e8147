/*
 * Supplies the About view model to a Lazy. Invoking it asks Koin, through its root scope, for an
 * AboutViewModel tied to the given ViewModelStoreOwner.
 */
package com.welremex.calbelio.ui.about;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.java.KoinJavaComponent;

import about.AboutViewModel;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AboutViewModelProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    @Override
    public final Object invoke() {
        // Builds the Koin lazy and reads it at once, so the view model is resolved when this
        // function runs. The trailing nulls leave the remaining options unset.
        return ViewModelLazyKt.getLazyViewModelForClass(Reflection.getOrCreateKotlinClass(AboutViewModel.class), this.owner,
                KoinJavaComponent.getKoin().getScopeRegistry().getRootScope(), null, null, null, null).getValue();
    }

    public AboutViewModelProvider(ViewModelStoreOwner viewModelStoreOwner) {
        super(0);
        this.owner = viewModelStoreOwner;
    }
}
