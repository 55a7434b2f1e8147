/*
 * Gives NavArgsLazy the owner fragment's arguments bundle so IxranixInstructionsArgs can be built
 * from it.
 */
package com.welremex.calbelio.ui.guidance.ixranix;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IxranixNavArgsProvider extends Lambda implements Function0 {

    public final Fragment $owner;

    public IxranixNavArgsProvider(Fragment $receiver) {
        super(0);
        this.$owner = $receiver;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.$owner.getArguments();
        // A fragment with no arguments fails at once, and the message names the fragment.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.$owner + " has null arguments");
        } else {
            return arguments;
        }
    }
}
