package com.welremex.calbelio.ui.login;

import android.os.Bundle;

import androidx.fragment.app.o_2;

import app.scope.a_2;

import gd.j_2;

public final class FragmentArgumentsGetter extends j_2 implements a_2 {
    public final o_2 $this_navArgs;

    public FragmentArgumentsGetter(o_2 fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }

    @Override
    public final Bundle invoke() {
        // Navigation arguments must be set before navArgs is read. Null arguments raise
        // IllegalStateException naming the fragment.
        Bundle arguments = this.$this_navArgs.w;
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.$this_navArgs + " has null arguments");
        } else {
            return arguments;
        }
    }
}
