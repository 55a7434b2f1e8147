/*
 * Supplies the PagedListViewModel for InformationFragment's lazy holder. invoke asks Koin for a
 * view model of that class, bound to the given ViewModelStoreOwner and the root scope with the
 * optional arguments left null. It unwraps the result at once with getValue, so the holder stores
 * the instance itself.
 */
package com.welremex.calbelio.ui.information;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.java.KoinJavaComponent;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ui.paging.PagedListViewModel;


public final class InformationViewModelInitializer extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public InformationViewModelInitializer(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner viewModelStoreOwner = this.owner;
        Class clazz = PagedListViewModel.class;
        return ViewModelLazyKt.getLazyViewModelForClass(Reflection.getOrCreateKotlinClass(clazz), viewModelStoreOwner,
                KoinJavaComponent.getKoin().getScopeRegistry().getRootScope(), null, null, null, null).getValue();
    }
}
