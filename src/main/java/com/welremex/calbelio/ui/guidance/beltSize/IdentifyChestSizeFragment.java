/*
 * Runs the chest-size wizard step. onCreateView inflates the layout, attaches the bottom progress
 * bar, binds the view model and hooks the toggle group to SizeToggleListener before subscribing to
 * the view model's events. Continue taps launch OnWizardContinueCoroutine in the view model's
 * scope. ChestSizeObserver turns each emitted SizeUiState into a move to the electrode or
 * position-electrode screen. The SizeViewModel is created lazily through Koin by
 * IdentifyChestSizeViewModelProvider, and it also serves as the base class's connectivity state
 * holder.
 */
package com.welremex.calbelio.ui.guidance.beltSize;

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

import app.guidance.beltsize.OnWizardContinueCoroutine;
import app.guidance.beltsize.SizeToggleListener;
import app.guidance.beltsize.SizeUiState;
import app.guidance.beltsize.SizeViewModel;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.welremex.calbelio.ui.customviews.wizardprogress.BottomWizardProgress;
import com.shltelemedicine.smartheartpro.R;

import app.connectivity.BaseConnectivityViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.databinding.WizardToggleBinding;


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

public final class IdentifyChestSizeFragment extends WizardFragment {

    public static final int INITIAL_STEP = 0;
    /**
     * The provider runs once, under a lock, on the first getValue. After that, getViewModel, the
     * binding and getStateHolder all get the same cached SizeViewModel.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new IdentifyChestSizeViewModelProvider(this));
    /**
     * Null until onCreateView assigns it. getBinding returns this field as it is, so any call
     * before that returns null.
     */
    public WizardToggleBinding binding;

    /**
     * Calls the base observers first, then gives the view model's events stream to
     * ChestSizeObserver. onCreateView calls this after the view model is bound to the layout.
     */
    @Override
    public final void initObservers() {
        super.initObservers();
        ViewExtensionsKt.collectInLifecycle(this, this.getViewModel().events, new IdentifyChestSizeFragment.ChestSizeObserver(null));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own layout inflater and no parent view, so container plays
        // no part in inflating the layout.
        WizardToggleBinding inflated = (WizardToggleBinding) DataBindingUtil.inflate(this.getLayoutInflater(),
                R.layout.fragment_identify_chest_size, null, false, null);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        // Must be stored before the getBinding calls below, because getBinding only reads this
        // field.
        this.binding = inflated;
        BottomWizardProgress progress = this.getBinding().mProgress;
        Intrinsics.checkNotNullExpressionValue(progress, "binding.bottomWizardProgress");
        this.attachProgress(progress, 3);
        // The lifecycle owner is set before the view model so that observable values bound in the
        // layout follow the view's lifecycle.
        this.getBinding().setLifecycleOwner(this.getViewLifecycleOwner());
        this.getBinding().setViewModel(this.getViewModel());
        this.initObservers();
        MaterialButtonToggleGroup toggleGroup = this.getBinding().mToggleGroup;
        // Check changes on the toggle group go to SizeToggleListener, which is given this
        // fragment.
        SizeToggleListener listener = new SizeToggleListener(this);
        toggleGroup.addOnButtonCheckedListener(listener);
        View root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public final WizardToggleBinding getBinding() {
        return this.binding;
    }

    @Override
    public final SizeViewModel getViewModel() {
        return (SizeViewModel) viewModel.getValue();
    }

    /**
     * Launches in viewModelScope, so the work runs as long as the view model does, not just the
     * view. Each tap builds a new OnWizardContinueCoroutine, and the returned Job is not kept.
     */
    @Override
    public final void onWizardNext() {
        SizeViewModel model = this.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new OnWizardContinueCoroutine(model).invoke(continuation));
    }

    /**
     * Returns the same SizeViewModel; the declared return type means SizeViewModel must be a
     * BaseConnectivityViewModel.
     */
    @Override
    public final BaseConnectivityViewModel getStateHolder() {
        return this.getViewModel();
    }

    /**
     * Suspend handler for one event. invoke calls create, which builds a new observer holding the
     * event in state, then runs invokeSuspend on it with Unit. The instance given to
     * collectInLifecycle therefore only serves as a template.
     */
    @DebugMetadata(
            c = "com.welremex.calbelio.ui.guidance.beltSize.IdentifyChestSizeFragment$initObservers$1",
            f = "IdentifyChestSizeFragment.kt",
            l = {},
            m = "invokeSuspend"
    )
    final class ChestSizeObserver extends SuspendLambda implements Function2<Object, Object, Object> {

        // The event being handled. Only create sets it, and invokeSuspend casts it to SizeUiState.
        public Object state;

        public ChestSizeObserver(Continuation $completion) {
            super(2, $completion);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            // Rethrows if the resume value is a failure. invoke always passes Unit, so this does
            // not throw on that path.
            ResultKt.throwOnFailure($result);
            SizeUiState event = (SizeUiState) this.state;
            int actionId;
            NavController controller;
            Bundle bundle;
            // Compares the event with each singleton by equality. An event that is neither
            // Electrode nor PositionElectrode, null included, causes no navigation and just
            // returns Unit.
            if (Intrinsics.areEqual(event, SizeUiState.Electrode.INSTANCE)) {
                actionId = R.id.action_identifyChestSizeFragment_to_electrodeFragment;
                controller = NavHostFragment.findNavController(IdentifyChestSizeFragment.this);
                bundle = new Bundle();
                // Navigates with an empty argument bundle and no NavOptions.
                controller.navigate(actionId, bundle, null);
            } else if (Intrinsics.areEqual(event, SizeUiState.PositionElectrode.INSTANCE)) {
                actionId = R.id.action_identifyChestSizeFragment_to_positionElectrodeFragment;
                controller = NavHostFragment.findNavController(IdentifyChestSizeFragment.this);
                bundle = new Bundle();
                controller.navigate(actionId, bundle, null);
            }

            return Unit.INSTANCE;
        }

        @Override
        public final Continuation create(Object value, Continuation completion) {
            IdentifyChestSizeFragment.ChestSizeObserver observer = new IdentifyChestSizeFragment.ChestSizeObserver(completion);
            observer.state = value;
            return (Continuation) observer;
        }

        @Override
        public final Object invoke(Object value, Object completion) {
            return ((IdentifyChestSizeFragment.ChestSizeObserver) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
