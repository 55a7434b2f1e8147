/*
 * Runs the get-ready wizard step. onCreateView inflates the layout, attaches the bottom progress
 * bar, binds the ProfileRepository view model and subscribes to its events. Continue taps launch
 * GetReadyWizardContinueCoroutine in the view model's scope. ReadyStateObserver maps Loading to
 * the ixranix instructions (with fromGetRady set), Empty to the electrode screen and Failure to
 * the chest-size screen. The view model comes lazily from Koin through GetReadyViewModelProvider
 * and also acts as the connectivity state holder.
 */
package com.welremex.calbelio.ui.guidance.getReady;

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

import com.welremex.calbelio.ui.customviews.wizardprogress.BottomWizardProgress;
import com.shltelemedicine.smartheartpro.R;

import app.connectivity.BaseConnectivityViewModel;

import app.databinding.WizardProgressBinding3;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import app.guidance.getready.GetReadyWizardContinueCoroutine;
import app.guidance.getready.ProfileRepository;
import app.guidance.getready.UiState;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;


import androidx.lifecycle.ViewModelKt;

import view.ViewExtensionsKt;

import app.wizard.WizardFragment;

/**
 * Get-ready step of the wizard. It sends the user on to ixranix, electrode or chest-size
 * guidance, depending on the view-model event.
 */
public final class GetReadyFragment extends WizardFragment {

    /**
     * The provider runs once, under a lock, on the first getValue. The binding, onWizardNext and
     * getStateHolder then share that one cached instance.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new GetReadyViewModelProvider(this));
    /**
     * Assigned in onCreateView and read directly from then on. It is null before that.
     */
    public WizardProgressBinding3 binding;

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Calls the base observers first, then gives the view model's events stream to
     * ReadyStateObserver. onCreateView calls this after the view model is bound.
     */
    @Override
    public final void initObservers() {
        super.initObservers();
        ViewExtensionsKt.collectInLifecycle(this, this.getViewModel().events, new GetReadyFragment.ReadyStateObserver(null));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own layout inflater and no parent view, so container is not
        // used to inflate the layout.
        WizardProgressBinding3 inflated = (WizardProgressBinding3) DataBindingUtil.inflate(this.getLayoutInflater(),
                R.layout.fragment_get_ready, null, false, null);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        // Must be stored before the binding.wizardProgress read below, which would fail on a null
        // field.
        this.binding = inflated;
        BottomWizardProgress progress = this.binding.wizardProgress;
        Intrinsics.checkNotNullExpressionValue(progress, "binding.bottomWizardProgress");
        this.attachProgress(progress, 3);
        // Set before the view model so that observable values bound in the layout follow the
        // view's lifecycle.
        this.binding.setLifecycleOwner(this.getViewLifecycleOwner());
        this.binding.setViewModel(this.getViewModel());
        this.initObservers();
        View root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * ProfileRepository acts as this step's view model here. It is bound to the layout, supplies
     * the events and owns the scope that onWizardNext uses.
     */
    @Override
    public final ProfileRepository getViewModel() {
        return (ProfileRepository) viewModel.getValue();
    }

    /**
     * Runs in viewModelScope, so it lasts as long as the view model rather than the view. Each tap
     * creates a new GetReadyWizardContinueCoroutine, and the returned Job is dropped.
     */
    @Override
    public final void onWizardNext() {
        ProfileRepository model = this.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new GetReadyWizardContinueCoroutine(model).invoke(continuation));
    }

    /**
     * Returns the same instance; the return type means ProfileRepository must be a
     * BaseConnectivityViewModel.
     */
    @Override
    public final BaseConnectivityViewModel getStateHolder() {
        return this.getViewModel();
    }

    /**
     * Suspend handler for one event. invoke calls create, which makes a fresh observer carrying
     * the event in state, then runs invokeSuspend with Unit. The instance registered in
     * initObservers only acts as a template.
     */
    @DebugMetadata(
            c = "com.welremex.calbelio.ui.guidance.getReady.GetReadyFragment$initObservers$1",
            f = "GetReadyFragment.kt",
            l = {},
            m = "invokeSuspend"
    )
    final class ReadyStateObserver extends SuspendLambda implements Function2<Object, Object, Object> {

        // The event being handled. Only create sets it, and invokeSuspend casts it to UiState.
        public Object state;

        public ReadyStateObserver(Continuation $completion) {
            super(2, $completion);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            // Rethrows if the resume value holds a failure. invoke always passes Unit, so this
            // does not throw on that path.
            ResultKt.throwOnFailure($result);
            UiState event = (UiState) this.state;
            // Ixranix is the only branch that passes arguments. Any state not matched below is
            // ignored.
            if (Intrinsics.areEqual(event, UiState.Loading.INSTANCE)) {
                NavController controller = NavHostFragment.findNavController(GetReadyFragment.this);
                Bundle bundle = new Bundle();
                // The key must match the argument read into
                // IxranixInstructionsArgs.fromGetRady, exactly as spelled. When true, the
                // ixranix screen pops the back stack in onStop.
                bundle.putBoolean("fromGetRady", true);
                controller.navigate(R.id.action_getReadyFragment_to_ixranixInstructionsFragment, bundle, null);
            } else {
                int actionId;
                NavController controller;
                Bundle bundle;
                // Empty goes to the electrode step and Failure to the chest-size step, each with
                // an empty bundle and no NavOptions. A null event matches neither.
                if (Intrinsics.areEqual(event, UiState.Empty.INSTANCE)) {
                    actionId = R.id.action_getReadyFragment_to_electrodeFragment;
                    controller = NavHostFragment.findNavController(GetReadyFragment.this);
                    bundle = new Bundle();
                    controller.navigate(actionId, bundle, null);
                } else if (Intrinsics.areEqual(event, UiState.Failure.INSTANCE)) {
                    actionId = R.id.action_getReadyFragment_to_identifyChestSizeFragment;
                    controller = NavHostFragment.findNavController(GetReadyFragment.this);
                    bundle = new Bundle();
                    controller.navigate(actionId, bundle, null);
                }
            }

            return Unit.INSTANCE;
        }

        @Override
        public final Continuation create(Object value, Continuation completion) {
            GetReadyFragment.ReadyStateObserver observer = new GetReadyFragment.ReadyStateObserver(completion);
            observer.state = value;
            return (Continuation) observer;
        }

        @Override
        public final Object invoke(Object value, Object completion) {
            return ((GetReadyFragment.ReadyStateObserver) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
