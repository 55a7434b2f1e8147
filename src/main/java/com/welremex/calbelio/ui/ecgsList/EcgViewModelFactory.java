package com.welremex.calbelio.ui.ecgsList;

import androidx.lifecycle.b0_2;

import app.syveren.SyveRenViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import viewmodel.ViewModelResolver;

/**
 * Resolves the SyveRenViewModel for the given owner when the fragment's lazy viewModel is first
 * read. The fragment passes itself.
 */
public final class EcgViewModelFactory extends Lambda implements Function0 {
    public final b0_2 owner;

    public EcgViewModelFactory(b0_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ViewModelResolver.resolve(this.owner, null, Reflection.a(SyveRenViewModel.class), null);
    }
}
