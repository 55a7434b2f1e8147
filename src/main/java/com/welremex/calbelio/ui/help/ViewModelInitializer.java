/*
 * Builds the HelpViewModel for the help fragment's lazy delegate by asking Koin, via its root
 * scope, for a lazy view model of that class tied to the given store owner and reading its value
 * at once; the other options are null.
 */
package com.welremex.calbelio.ui.help;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.java.KoinJavaComponent;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


import app.help.HelpViewModel;

public final class ViewModelInitializer extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public ViewModelInitializer(ViewModelStoreOwner owner) {
        // The 0 is the arity of invoke, which takes no arguments.
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ViewModelLazyKt.getLazyViewModelForClass(Reflection.getOrCreateKotlinClass(HelpViewModel.class), this.owner,
                KoinJavaComponent.getKoin().getScopeRegistry().getRootScope(), null, null, null, null).getValue();
    }
}
