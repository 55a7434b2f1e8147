package com.welremex.calbelio.ui.changepass;

import a1.b_2;

import androidx.lifecycle.ViewModelStoreOwner;

import app.changepass.ChangePassViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Zero-argument factory that requests a ChangePassViewModel for the given owner.
 * ChangePassFragment passes itself as that owner.
 */
public final class ChangePassViewModelProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    @Override
    public final Object invoke() {
        return b_2.r(this.owner, null, Reflection.getOrCreateKotlinClass(ChangePassViewModel.class), null);
    }

    public ChangePassViewModelProvider(ViewModelStoreOwner viewModelStoreOwner) {
        super(0);
        this.owner = viewModelStoreOwner;
    }
}
