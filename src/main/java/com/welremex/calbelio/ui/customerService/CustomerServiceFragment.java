/*
 * Shows the customer service screen by inflating a data-bound layout, binding it to a lazily
 * created LoginViewModel, and collecting that view model's event flow through an inner observer.
 * getViewModel and the binding share the one view model instance, created on first access. The
 * observer acts only on the Done event, which leaves the screen by navigating up; every other
 * event is ignored.
 */
package com.welremex.calbelio.ui.customerService;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.navigation.fragment.NavHostFragment;

import app.base.BaseFragViewModel;
import app.base.BaseFragment;

import com.shltelemedicine.smartheartpro.R;

import app.customerservice.CustomerDetailsEvent;
import app.customerservice.LoginViewModel;

import app.databinding.TextInputBinding;

import kotlin.ResultKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import view.ViewExtensionsKt;

public final class CustomerServiceFragment extends BaseFragment {
    /**
     * Synchronized lazy. CustomerServiceViewModelProvider resolves the LoginViewModel through Koin
     * on the first getValue.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new CustomerServiceViewModelProvider(this));
    /**
     * Set in onCreateView. The null checks below throw an uninitialized-property error if it is
     * still unset.
     */
    public TextInputBinding binding;

    @Override
    public final BaseFragViewModel getViewModel() {
        return (LoginViewModel) viewModel.getValue();
    }

    @Override
    public final void initObservers() {
        super.initObservers();
        // The template observer has no continuation; create copies it for each emitted event.
        ViewExtensionsKt.collectInLifecycle(this, ((LoginViewModel) viewModel.getValue()).eventFlow, new CustomerServiceObserver(null));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent. The framework attaches the root view returned below.
        TextInputBinding inflate = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_customer_service, null, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        binding = inflate;
        // Data-bound LiveData updates follow the fragment's view lifecycle, not the fragment's
        // own.
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        TextInputBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        currentBinding.setViewModel((LoginViewModel) viewModel.getValue());
        // Called from onCreateView, so collection is set up each time the view is created.
        initObservers();
        TextInputBinding rootBinding = binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    // Navigates up when the view model emits the dismiss event
    @DebugMetadata(c = "com.welremex.calbelio.ui.customerService.CustomerServiceFragment$initObservers$1", f = "CustomerServiceFragment.kt", l = {}, m = "invokeSuspend")
    final class CustomerServiceObserver extends SuspendLambda implements Function2<Object, Object, Object> {
        // Holds the emitted CustomerDetailsEvent, set by create.
        public Object state;

        @Override
        public final Object invoke(Object value, Object continuation) {
            // Builds a fresh observer for each event and runs it with Unit as the resumed result.
            return ((CustomerServiceObserver) create((CustomerDetailsEvent) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            CustomerServiceObserver customerServiceObserver = new CustomerServiceObserver(continuation);
            customerServiceObserver.state = obj;
            return customerServiceObserver;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // Compared by equals against the Done singleton. Any other event falls through and
            // returns Unit without navigating.
            if (Intrinsics.areEqual((CustomerDetailsEvent) state, CustomerDetailsEvent.Done.INSTANCE)) {
                NavHostFragment.findNavController(CustomerServiceFragment.this).navigateUp();
            }
            return Unit.INSTANCE;
        }

        CustomerServiceObserver(Continuation continuation) {
            // Arity 2 covers the event and the continuation.
            super(2, continuation);
        }

    }
}
