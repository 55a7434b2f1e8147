package com.welremex.calbelio.ui.guidance.placeTheCalbelio;

import app.coroutine.DebugMetadata;
import app.coroutine.SuspendLambda;

import app.lazy.LazyUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.navigation.NavController;

import app.navigation.BindingAdapters;

import com.welremex.calbelio.ui.customviews.wizardprogress.BottomWizardProgress;
import com.shltelemedicine.smartheartpro.R;

import app.databinding.WizardProgressBinding;

import app.scope.Function2;

import app.wizard.WizardFragment;

import app.continuation.Continuation;

import app.args.Lazy;
import args.Unit;

import app.util.Intrinsics;

import app.result.ResultUtils;

import view.ViewExtensionsKt;

import app.launch.CoroutineLauncher;

import app.scopes.CoroutineScopes;

import app.gender.GenderState;
import app.gender.GenderViewModel;
import app.gender.SelectGenderCoroutine;

import app.base.BaseFragViewModel;

import app.connectivity.BaseConnectivityViewModel;

/**
 * Guidance step that hands the user's choice to GenderViewModel and moves to one of two next
 * screens, depending on which state the view model emits. It attaches the bottom wizard progress
 * with the value 3.
 */
public final class PlaceTheCalbelioFragment extends WizardFragment {
    public WizardProgressBinding binding;
    /**
     * The view model is resolved on first access, and that one instance is then shared by the
     * binding, the observer and both getters.
     */
    public final Lazy viewModel$delegate = LazyUtils.lazy(
            1,
            new ViewModelInitializer(this)
    );

    @Override
    public final void onWizardNext() {
        // Next does not navigate here. The coroutine runs in the view model scope, and navigation
        // happens only when a resulting state reaches the observer set up in initObservers.
        GenderViewModel viewModel = (GenderViewModel) this.viewModel$delegate.getValue();
        viewModel.getClass();
        CoroutineLauncher.launch(
                CoroutineScopes.getViewModelScope(viewModel),
                null,
                0,
                new SelectGenderCoroutine(viewModel, null),
                3
        );
    }

    @Override
    public final void initObservers() {
        super.initObservers();
        // Navigates to the next guidance step for each state the view model emits.
        @DebugMetadata(c = "com.welremex.calbelio.ui.guidance.placeTheCalbelio.PlaceTheCalbelioFragment$initObservers$1", f = "PlaceTheCalbelioFragment.kt", l = {}, m = "invokeSuspend")
        final class StateObserver extends SuspendLambda implements Function2 {
            public Object state;

            @Override
            public final Object invokeSuspend(Object result) {
                ResultUtils.throwOnFailure(result);
                GenderState state = (GenderState) this.state;
                int actionId;
                NavController controller;
                Bundle bundle;
                // Both branches navigate with an empty bundle and no navigation options.
                if (Intrinsics.areEqual(state, GenderState.NavigateToIdentifyChestSize.INSTANCE)) {
                    actionId = R.id.action_placeTheCalbelioFragment_to_identifyChestSizeFragment;
                    controller = BindingAdapters.findNavController(PlaceTheCalbelioFragment.this);
                    bundle = new Bundle();
                    controller.navigate(actionId, bundle, null);
                } else if (Intrinsics.areEqual(state, GenderState.NavigateToPositionElectrode.INSTANCE)) {
                    actionId = R.id.action_placeTheCalbelioFragment_to_positionElectrodeFragment;
                    controller = BindingAdapters.findNavController(PlaceTheCalbelioFragment.this);
                    bundle = new Bundle();
                    controller.navigate(actionId, bundle, null);
                }
                return Unit.INSTANCE;
            }

            public StateObserver(Continuation<? super StateObserver> continuation) {
                // The 2 is the lambda's arity: it takes one state and one continuation.
                super(2, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Object value, Object continuation) {
                // Each emitted value gets its own observer from create, so the state field is
                // never shared between emissions.
                return ((StateObserver) (Object) create((GenderState) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                StateObserver observer = new StateObserver((Continuation) continuation);
                observer.state = value;
                return (Continuation<Unit>) (Continuation) observer;
            }
        }
        // Collection is bound to this fragment. Because onCreateView calls initObservers, a new
        // collector is registered each time the view is created.
        ViewExtensionsKt.collectInLifecycle(
                this,
                ((GenderViewModel) this.viewModel$delegate.getValue()).eventFlow,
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
        LayoutInflater inflateCompat = getLayoutInflater();
        int i = WizardProgressBinding.defaultId;
        DataBinderMapperImpl dataBinderMapperImpl = f_2.a;
        // The view is inflated without a parent and not attached, because the returned root is
        // attached by the fragment manager.
        WizardProgressBinding binding = (WizardProgressBinding) ViewDataBinding.inflateInternal(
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
        attachProgress(wizardProgress, 3);
        WizardProgressBinding binding2 = this.binding;
        // The field was assigned and null-checked just above, so these checks cannot throw here.
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The binding uses the view's lifecycle rather than the fragment's, so layout observers
        // stop when the view is destroyed even if the fragment remains.
        binding2.setLifecycleOwner(getViewLifecycleOwner());
        WizardProgressBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The view model is set before initObservers, so the layout and the state observer work on
        // the same instance.
        binding3.setViewModel((GenderViewModel) this.viewModel$delegate.getValue());
        initObservers();
        WizardProgressBinding binding4 = this.binding;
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
    public final BaseConnectivityViewModel getConnectionViewModel() {
        return (GenderViewModel) this.viewModel$delegate.getValue();
    }
}
