/*
 * Supplies the fragment's arguments Bundle to a navigation-args lazy. If the fragment has no
 * arguments, invoking it throws an IllegalStateException whose message names the fragment, so a
 * missing Bundle fails at the first argument read.
 */
package com.welremex.calbelio.ui.changepass;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChangePassArgsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException(new StringBuilder("Fragment ").append(this.fragment).append(" has null arguments").toString());
    }

    public ChangePassArgsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
