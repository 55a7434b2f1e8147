/*
 * A test screen that inflates the test_frag_1 layout through data binding, logs onStart, onStop
 * and onDestroy, and attaches TestFrag1ClickListener to its action button. TestViewModelProvider
 * creates its view model lazily, on the first getViewModel or onCreateView call. The constructor
 * resolves CommandProcessFacade and AppPreferences from Koin at once, so Koin must already be
 * started, as App.onCreate does, before this fragment is instantiated.
 */
package com.welremex.calbelio.test;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.BaseFragViewModel;
import app.base.BaseFragment;
import app.databinding.ActionButtonBinding;
import app.facade.CommandProcessFacade;
import kotlin.jvm.functions.Function0;
import app.storage.AppPreferences;
import app.storage.SharedPrefsAppStorage;

import kotlin.Lazy;


import org.koin.java.KoinJavaComponent;

import logging.Logger2;

import java.util.HashMap;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import testing.TestFrag1ClickListener;
import testing.TestViewModel;

import ui.picker.DatePickerView;
import ui.picker.FragmentTestView;

public final class TestFrag1 extends BaseFragment {
    public static final int FLAGS;
    public ActionButtonBinding binding;

    /**
     * SYNCHRONIZED mode runs the provider at most once, even if several threads read the value
     * together, and every later read returns the same view model.
     */
    public final Lazy viewModel3 = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new TestViewModelProvider(this)
    );

    public TestFrag1() {
        // getValue resolves at once, so construction fails if Koin is not started or the
        // definition is missing; the AppPreferences result is cast to SharedPrefsAppStorage, which
        // fails if another implementation is bound.
        CommandProcessFacade command = (CommandProcessFacade) KoinJavaComponent.inject(CommandProcessFacade.class).getValue();
        SharedPrefsAppStorage preferences = (SharedPrefsAppStorage) KoinJavaComponent.inject(AppPreferences.class).getValue();
        Gson apiClientInitializer = new Gson();

        // The factory runs only when the lazy value is read, so requireContext, which throws while
        // the fragment has no context, is not called during construction.
        LazyKt.lazy(
                new Function0() {
                    @Override
                    public final Object invoke() {
                        return new FragmentTestView(TestFrag1.this.requireContext());
                    }
                }
        );

        LazyKt.lazy(
                new Function0() {
                    @Override
                    public final Object invoke() {
                        return new DatePickerView(TestFrag1.this.requireContext());
                    }
                }
        );
    }

    @Override
    public final BaseFragViewModel getViewModel() {
        return (TestViewModel) viewModel3.getValue();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger2.log("onStart is called");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflating with a null parent and attachToParent false leaves attaching the root view to
        // the fragment framework.
        ActionButtonBinding binding = (ActionButtonBinding) DataBindingUtil.inflate(layoutInflater,
                com.shltelemedicine.smartheartpro.R.layout.test_frag_1, null, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        this.binding = binding;
        // Ties the binding's observers to the view lifecycle rather than the fragment's, so
        // updates stop when the view is destroyed.
        binding.setLifecycleOwner(this.getViewLifecycleOwner());

        ActionButtonBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reading the value here forces view model creation if getViewModel has not already done
        // it.
        TestViewModel viewModel = (TestViewModel) viewModel3.getValue();
        currentBinding.invalidateData();

        HashMap map = new HashMap<>();
        map.put("c", "cc");

        HashMap map1 = new HashMap<>();
        map1.put("a", "aa");

        // putAll copies every entry of map1 into map and overwrites equal keys; with keys c and a
        // the log shows both entries, for example {a=aa, c=cc}, in HashMap's unspecified order.
        map.putAll(map1);

        Logger2.log(Intrinsics.stringPlus("onCreateView: x - ", map));

        ActionButtonBinding clickBinding = this.binding;
        if (clickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        clickBinding.actionButton.setOnClickListener(new TestFrag1ClickListener());

        ViewDataBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger2.log("onStop is called");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.log("onDestroy is called");
    }

    static {
        FLAGS = 0;
    }
}
