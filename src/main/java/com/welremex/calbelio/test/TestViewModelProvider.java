/*
 * Supplies TestViewModel as the initializer of a Kotlin lazy. invoke asks Koin for the view model
 * against the owner's ViewModelStore, using the root scope and no qualifier or parameters, and
 * reads the result at once. The owner's store then holds the instance, so repeated calls for the
 * same owner return it.
 */
package com.welremex.calbelio.test;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.java.KoinJavaComponent;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import testing.TestViewModel;


public final class TestViewModelProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public TestViewModelProvider(ViewModelStoreOwner $owner) {
        super(0);
        this.owner = $owner;
    }

    @Override
    public final Object invoke() {
        return ViewModelLazyKt.getLazyViewModelForClass(Reflection.getOrCreateKotlinClass(TestViewModel.class), this.owner,
                KoinJavaComponent.getKoin().getScopeRegistry().getRootScope(), null, null, null, null).getValue();
    }
}
