/*
 * Drives one wizard step of a guidance flow. onCreateView inflates the layout, attaches the bottom
 * progress view, binds the GenderViewModel and registers observers, while onWizardNext starts the
 * view model's gender-selection coroutine. A local suspend lambda collects genderEventFlow and
 * turns two GenderState values into navigation actions. The binding, the wizard base and the
 * observer all use one lazily created view model, so getViewModel, getStateHolder, the layout and
 * the observer see the same instance.
 */
package com.welremex.calbelio.ui.guidance.placeTheCalbelio;

import kotlin.ResultKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;

import com.welremex.calbelio.ui.customviews.wizardprogress.BottomWizardProgress;
import com.shltelemedicine.smartheartpro.R;

import app.databinding.WizardProgressBinding2;

import kotlin.jvm.functions.Function2;

import app.wizard.WizardFragment;

import kotlin.coroutines.Continuation;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;


import view.ViewExtensionsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import app.gender.GenderState;
import app.gender.GenderViewModel;
import app.gender.SelectGenderCoroutine;

import app.base.BaseFragViewModel;

import app.connectivity.BaseConnectivityViewModel;

public final class PlaceTheCalbelioFragment extends WizardFragment {
    /**
     * Set once in onCreateView; any read that finds it null takes the branches that throw an
     * uninitialized-property exception naming binding.
     */
    public WizardProgressBinding2 binding;
    /**
     * SYNCHRONIZED means the first getValue runs ViewModelInitializer once under a lock, and every
     * later call from any thread returns that same cached view model.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new ViewModelInitializer(this)
    );

    @Override
    public final void onWizardNext() {
        GenderViewModel viewModel = (GenderViewModel) this.viewModel$delegate.getValue();
        viewModel.getClass();
        // Launched in the view model's scope with an empty context and default start, so the work
        // is scheduled at once and is tied to the view model's lifetime rather than to this
        // fragment's view.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(viewModel),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, continuation) -> new SelectGenderCoroutine(viewModel).invoke(continuation)
        );
    }

    @Override
    public final void initObservers() {
        super.initObservers();
        // Navigates to the next guidance step for each state the view model emits.
        @DebugMetadata(c = "com.welremex.calbelio.ui.guidance.placeTheCalbelio.PlaceTheCalbelioFragment$initObservers$1", f = "PlaceTheCalbelioFragment.kt", l = {}, m = "invokeSuspend")
        final class StateObserver extends SuspendLambda implements Function2<Object, Object, Object> {
            // Holds the emitted value for this instance only; create fills it on a fresh copy, so
            // the template handed to collectInLifecycle keeps it null.
            public Object state;

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the resume result is a failure; invoke always passes Unit, so on
                // that path the body proceeds.
                ResultKt.throwOnFailure(result);
                GenderState state = (GenderState) this.state;
                int actionId;
                NavController controller;
                Bundle bundle;
                // Compared by equality against the singleton states: NavigateToIdentifyChestSize
                // takes the chest-size action, NavigateToPositionElectrode takes the electrode
                // action, and any other state falls through with no navigation.
                if (Intrinsics.areEqual(state, GenderState.NavigateToIdentifyChestSize.INSTANCE)) {
                    actionId = R.id.action_placeTheCalbelioFragment_to_identifyChestSizeFragment;
                    controller = NavHostFragment.findNavController(PlaceTheCalbelioFragment.this);
                    bundle = new Bundle();
                    // Navigates with an empty argument bundle and no navigation options, so the
                    // destination receives no arguments from this step.
                    controller.navigate(actionId, bundle, null);
                } else if (Intrinsics.areEqual(state, GenderState.NavigateToPositionElectrode.INSTANCE)) {
                    actionId = R.id.action_placeTheCalbelioFragment_to_positionElectrodeFragment;
                    controller = NavHostFragment.findNavController(PlaceTheCalbelioFragment.this);
                    bundle = new Bundle();
                    controller.navigate(actionId, bundle, null);
                }
                return Unit.INSTANCE;
            }

            public StateObserver(Continuation<? super StateObserver> continuation) {
                // The 2 is the arity of invoke, which takes the emitted value and the
                // continuation.
                super(2, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Object value, Object continuation) {
                // Each call builds a new observer bound to the value and runs its body
                // synchronously with Unit as the resume result.
                return ((StateObserver) (Object) create((GenderState) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                StateObserver observer = new StateObserver((Continuation) continuation);
                observer.state = value;
                return (Continuation<Unit>) (Continuation) observer;
            }
        }
        // The observer built with a null continuation serves only as a factory; each value gets
        // its own copy through create.
        ViewExtensionsKt.collectInLifecycle(
                this,
                ((GenderViewModel) this.viewModel$delegate.getValue()).genderEventFlow,
                new StateObserver(null)
        );
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own layout inflater, with no parent and without attaching,
        // so the hosting container adds the returned root.
        LayoutInflater inflateCompat = getLayoutInflater();
        int i = WizardProgressBinding2.defaultId;
        WizardProgressBinding2 binding = (WizardProgressBinding2) DataBindingUtil.inflate(
                inflateCompat,
                R.layout.fragment_place_the_calbelio,
                null,
                false,
                null
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        this.binding = binding;
        BottomWizardProgress wizardProgress = binding.wizardProgress;
        Intrinsics.checkNotNullExpressionValue(wizardProgress, "binding.bottomWizardProgress");
        // Connects the bottom progress widget to the wizard base with the value 3; this happens
        // before the lifecycle owner and view model are set on the binding.
        attachProgress(wizardProgress, 3);
        WizardProgressBinding2 binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Uses the view lifecycle owner so bound LiveData stops updating when the view is
        // destroyed, even if the fragment object survives.
        binding2.setLifecycleOwner(getViewLifecycleOwner());
        WizardProgressBinding2 binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Gives the layout the same view model instance returned by getViewModel.
        binding3.setViewModel((GenderViewModel) this.viewModel$delegate.getValue());
        // Observers are registered here, after the binding exists and the view model is bound to
        // it.
        initObservers();
        WizardProgressBinding2 binding4 = this.binding;
        if (binding4 != null) {
            View root = binding4.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final BaseFragViewModel getViewModel() {
        return (GenderViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final BaseConnectivityViewModel getStateHolder() {
        // Returns the same instance as getViewModel, so the connectivity state holder and the
        // fragment's view model are one object.
        return (GenderViewModel) this.viewModel$delegate.getValue();
    }
}
