/*
 * Shows an information screen whose layout is bound to a paged-list view model, and turns each
 * state that model emits into navigation to another screen. onCreateView inflates and binds the
 * layout, then calls initObservers, which collects the model's pagingItems flow for this
 * fragment's lifecycle. The model is created lazily on first use by
 * InformationViewModelInitializer, and that one instance then serves the binding, the collector
 * and getViewModel.
 */
package com.welremex.calbelio.ui.information;

import kotlin.ResultKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import app.base.BaseFragViewModel;
import app.base.BaseFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.databinding.ActionPanelBaseBinding;


import view.ViewExtensionsKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.paging.PagedListViewModel;
import app.ui.paging.PagingUiState;


import kotlin.Lazy;
import kotlin.Unit;

/**
 * Information
 */
public final class InformationFragment extends BaseFragment {

    /**
     * Synchronized lazy holder, so the Koin lookup in InformationViewModelInitializer runs at most
     * once per fragment instance, even if two threads read it first at the same time; every later
     * getValue returns the same PagedListViewModel.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InformationViewModelInitializer(this));
    public ActionPanelBaseBinding binding;

    @Override
    public void initObservers() {
        super.initObservers();
        // Navigates to the screen picked by each emitted event
        final class InformationEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            /**
             * The state being handled by this run. The collector handed to collectInLifecycle
             * serves as a template, and create copies it and stores the emitted value here before
             * invokeSuspend runs.
             */
            public Object collected;

            @Override
            public Object invokeSuspend(Object obj) {
                NavController findNavController;
                Bundle bundle;
                int i;
                // Rethrows if the coroutine was resumed with a failure result; invoke resumes with
                // Unit, so on that path this passes.
                ResultKt.throwOnFailure(obj);
                PagingUiState pagingUiState = (PagingUiState) this.collected;
                // LoadingState opens the about screen, SuccessState the privacy screen and
                // ErrorState the disclaimer screen. Any other state returns without navigating,
                // and each branch passes an empty Bundle and no NavOptions.
                if (Intrinsics.areEqual(pagingUiState, PagingUiState.LoadingState.instance)) {
                    i = com.shltelemedicine.smartheartpro.R.id.global_action_to_about_fragment;
                    findNavController = NavHostFragment.findNavController(InformationFragment.this);
                    bundle = new Bundle();
                } else if (Intrinsics.areEqual(pagingUiState, PagingUiState.SuccessState.instance)) {
                    i = com.shltelemedicine.smartheartpro.R.id.action_informationFragment_to_privacyFragment;
                    findNavController = NavHostFragment.findNavController(InformationFragment.this);
                    bundle = new Bundle();
                } else {
                    if (!Intrinsics.areEqual(pagingUiState, PagingUiState.ErrorState.instance)) {
                        return Unit.INSTANCE;
                    }
                    i = com.shltelemedicine.smartheartpro.R.id.global_action_to_disclaimer_fragment;
                    findNavController = NavHostFragment.findNavController(InformationFragment.this);
                    bundle = new Bundle();
                }
                findNavController.navigate(i, bundle, (NavOptions) null);
                return Unit.INSTANCE;
            }

            public InformationEventCollector(Continuation<? super InformationEventCollector> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                // Each call builds a fresh collector that holds obj and runs its body at once. The
                // body makes no suspending call, so it returns Unit in one pass.
                return ((InformationEventCollector) (Object) create((PagingUiState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                InformationEventCollector eventCollector = new InformationEventCollector((Continuation) continuation);
                eventCollector.collected = obj;
                return (Continuation<Unit>) (Continuation) eventCollector;
            }
        }
        // Passed as a Function2, so each emission is handled through invoke on its own copy; this
        // template's null continuation is not used for that.
        ViewExtensionsKt.collectInLifecycle(this, ((PagedListViewModel) viewModel.getValue()).pagingItems, new InformationEventCollector(null));
    }

    @Override
    public BaseFragViewModel getViewModel() {
        return (PagedListViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The inflater argument is only null-checked; inflation uses the fragment's own
        // getLayoutInflater(), with no parent, attachToParent false and the default binding
        // component.
        ActionPanelBaseBinding inflate = (ActionPanelBaseBinding) DataBindingUtil.inflate(getLayoutInflater(),
                com.shltelemedicine.smartheartpro.R.layout.fragment_information, null, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        binding = inflate;
        // With the view's lifecycle owner, bound observables stop updating these views once the
        // view is destroyed, even if the fragment instance lives on.
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        ActionPanelBaseBinding binding = this.binding;
        if (binding != null) {
            binding.setViewModel((PagedListViewModel) viewModel.getValue());
            initObservers();
            ActionPanelBaseBinding binding2 = this.binding;
            if (binding2 != null) {
                return binding2.getRoot();
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
