package com.welremex.calbelio.ui.home;

import androidx.lifecycle.b0_2;

import functions.NoArgFunction;

import app.home.tasks.DeepLinkProfileViewModel;

import jvm.ArityLambda;
import jvm.ClassRefs;

import resolver.ViewModelResolver;

/**
 * Lazy factory for the home view model. It runs once, when the first value is requested, and
 * resolves DeepLinkProfileViewModel against the stored owner.
 */
public final class ViewModelInitializer extends ArityLambda implements NoArgFunction {
    public final b0_2 owner;

    public ViewModelInitializer(b0_2 owner) {
        // Arity 0, matching the no-argument invoke.
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ViewModelResolver.resolveViewModel(this.owner, null, ClassRefs.kotlinClass(DeepLinkProfileViewModel.class), null);
    }
}
