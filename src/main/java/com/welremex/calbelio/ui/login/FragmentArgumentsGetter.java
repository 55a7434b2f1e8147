/*
 * Wraps a fragment as a zero-argument function that returns its arguments Bundle when invoked. It
 * is the Bundle source for lazily read navigation arguments. A fragment opened without arguments
 * makes invoke throw IllegalStateException.
 */
package com.welremex.calbelio.ui.login;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentsGetter extends Lambda implements Function0 {
    public final Fragment $this_navArgs;

    public FragmentArgumentsGetter(Fragment fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.$this_navArgs.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.$this_navArgs + " has null arguments");
        } else {
            return arguments;
        }
    }
}
