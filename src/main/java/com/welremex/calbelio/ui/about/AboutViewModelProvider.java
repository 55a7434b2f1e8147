package com.welremex.calbelio.ui.about;

import a1.b_2;

import about.AboutViewModel;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Zero-argument factory that requests an AboutViewModel for the given owner. AboutFragment passes
 * itself as that owner.
 */
public final class AboutViewModelProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    @Override
    public final Object invoke() {
        return b_2.r(this.owner, null, Reflection.getOrCreateKotlinClass(AboutViewModel.class), null);
    }

    public AboutViewModelProvider(ViewModelStoreOwner viewModelStoreOwner) {
        super(0);
        this.owner = viewModelStoreOwner;
    }
}
