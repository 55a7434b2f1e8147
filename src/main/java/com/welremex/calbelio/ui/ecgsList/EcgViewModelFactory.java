package com.welremex.calbelio.ui.ecgsList;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.java.KoinJavaComponent;
import androidx.lifecycle.ViewModelStoreOwner;

import app.syveren.SyveRenViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


/**
 * Resolves the SyveRenViewModel for the given owner when the fragment's lazy viewModel is first
 * read. The fragment passes itself.
 */
public final class EcgViewModelFactory extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public EcgViewModelFactory(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ViewModelLazyKt.getLazyViewModelForClass(Reflection.getOrCreateKotlinClass(SyveRenViewModel.class), this.owner,
                KoinJavaComponent.getKoin().getScopeRegistry().getRootScope(), null, null, null, null).getValue();
    }
}
