package com.welremex.calbelio.ui.guidance.placeTheCalbelio;

import androidx.lifecycle.b0_2;

import app.scope.Function0;

import app.util.Lambda;
import app.util.Reflection;

import app.viewmodel.ViewModelResolver;

import app.gender.GenderViewModel;

/**
 * Resolves the GenderViewModel bound to the given owner for the fragment's lazy delegate. The 0
 * passed to super is the arity: invoke takes no arguments.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {
    public final b0_2 owner;

    public ViewModelInitializer(b0_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ViewModelResolver.resolve(
                this.owner,
                null,
                Reflection.getOrCreateKotlinClass(GenderViewModel.class),
                null
        );
    }
}
