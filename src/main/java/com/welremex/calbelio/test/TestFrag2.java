/*
 * A plain test fragment with no view model: onCreateView inflates the test_frag_2 layout through
 * data binding, gives its action button a ClickListener built with the value 0 and this fragment,
 * and returns the binding's root view.
 */
package com.welremex.calbelio.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.databinding.SingleButtonBinding;

import kotlin.jvm.internal.Intrinsics;

import testing.ClickListener;

public final class TestFrag2 extends Fragment {
    public static final int FLAGS;
    public SingleButtonBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater layoutInflater = getLayoutInflater();
        SingleButtonBinding binding = (SingleButtonBinding) DataBindingUtil.inflate(layoutInflater,
                com.shltelemedicine.smartheartpro.R.layout.test_frag_2, null, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        this.binding = binding;
        // Each view creation makes a new binding and attaches a new listener, so a recreated view
        // does not keep the old listener.
        binding.actionButton.setOnClickListener(new ClickListener(0, this));

        ViewDataBinding rootBinding = this.binding;
        if (rootBinding != null) {
            View root = rootBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    static {
        FLAGS = 0;
    }
}
