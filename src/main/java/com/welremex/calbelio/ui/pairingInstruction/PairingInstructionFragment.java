/*
 * Shows the pairing instructions screen and turns pairing states from a PairingViewModel into
 * navigation or system-settings requests. The view model is fetched once from Koin's root scope
 * and bound to a DialogButtonsBinding inside onCreateView. onCreateView then starts collecting the
 * view model's pairingEvents through StateObserver, seeds bondStatus, and registers a bond-state
 * broadcast receiver that it stores on the view model. onDestroyView unregisters that same
 * receiver, and onSettingsReturned restarts the view model's timeout timer. The navigation
 * arguments decide two things: whether a back icon shows and where a Failed state leads.
 */
package com.welremex.calbelio.ui.pairingInstruction;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.java.KoinJavaComponent;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;


import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.base.BaseFragViewModel;
import app.base.PermissionsFragment;

import com.shltelemedicine.smartheartpro.R;
import app.databinding.DialogButtonsBinding;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import pairing.BluetoothPairingDialogReceiver;
import pairing.PairingInstructionFragmentArgs;
import pairing.PairingResultHandler;
import pairing.PairingState;
import pairing.PairingViewModel;

import timber.log.Timber;

import view.ViewExtensionsKt;

public final class PairingInstructionFragment extends PermissionsFragment {
    /**
     * SYNCHRONIZED mode means concurrent first accesses still create the view model only once;
     * getViewModel casts the cached value.
     */
    public final Lazy viewModelLazy;

    public PairingInstructionFragment() {
        final PairingInstructionFragment fragment = this;
        // view model is resolved on first access
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0() {
            @Override
            public final Object invoke() {
                // Calls getValue immediately on Koin's lazy so the outer Lazy caches the
                // PairingViewModel instance itself rather than another Lazy.
                return ViewModelLazyKt.getLazyViewModelForClass(Reflection.getOrCreateKotlinClass(PairingViewModel.class), fragment,
                KoinJavaComponent.getKoin().getScopeRegistry().getRootScope(), null, null, null, null).getValue();

            }
        });
        this.viewModelLazy = lazy;
    }

    public DialogButtonsBinding binding;
    /**
     * Arguments are parsed only on the first getValue. A null arguments Bundle throws
     * IllegalStateException with a message such as "Fragment <fragment toString> has null
     * arguments".
     */
    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(PairingInstructionFragmentArgs.class),new Function0() {
        @Override
        public Object invoke() {
            Bundle arguments = getArguments();
            if (arguments != null) {
                return arguments;
            } else {
                StringBuilder b = new StringBuilder("Fragment ");
                b.append(PairingInstructionFragment.this);
                b.append(" has null arguments");
                throw new IllegalStateException(b.toString());

            }
        }
    });

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The back icon is shown only when the screen was reached with flowFromSettings set.
        setBackIconVisible(((PairingInstructionFragmentArgs)
            this.navArgs.getValue()).flowFromSettings);
    }


    @Override
    public PairingViewModel getViewModel() {
        return (PairingViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void initObservers() {
        super.initObservers();
        // This instance is created with a null completion and is handed to collectInLifecycle as
        // the collector. Each invoke call builds a fresh copy that holds the emitted state.
        StateObserver observer = new StateObserver(null);
        ViewExtensionsKt.collectInLifecycle(
                this, getViewModel().pairingEvents, observer

        );
    }

    /**
     * A two-argument suspend lambda whose invoke stores the value in a new instance and runs
     * invokeSuspend on it. It has no suspension points, so each state is handled synchronously and
     * the result is Unit.
     */
    public class StateObserver extends SuspendLambda implements Function2<Object, Object, Object> {
        Object state;

        StateObserver(Continuation<? super StateObserver> completion) {
            super(2, (Continuation) completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            StateObserver continuation = new StateObserver((Continuation) completion);
            continuation.state = value;
            return (Continuation<Unit>) (Continuation) continuation;
        }

        @Override
        public final Object invoke(Object value, Object completion) {
            // The value is cast to PairingState here, so emitting any other type fails with
            // ClassCastException.
            return ((PairingInstructionFragment.StateObserver) (Object)
                    create((PairingState) value, (Continuation<?>) (Continuation) completion)
            ).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(
                Object result) {
            // Rethrows if the resumed result carries a failure, before any state is read.
            ResultKt.throwOnFailure(result);
            PairingState state = (PairingState) this.state;
            NavController findNavController;
            // On TimedOut, exactly one request is made, checked in order: missing permissions
            // first, then disabled GPS, and only when both are satisfied, Bluetooth
            // discoverability.
            if (Intrinsics.areEqual(state, PairingState.TimedOut.INSTANCE)) {

                if (!hasAllPermissions()) {
                    requestPermissions();
                } else {
                    PairingInstructionFragment fragment = PairingInstructionFragment.this;
                    boolean gpsEnabled = fragment.isGpsEnabled();
                    if (!gpsEnabled) {
                        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                        fragment.locationSettingsLauncher.launch(intent);
                    } else {
                        Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_DISCOVERABLE");
                        // The discoverable duration extra is in seconds, so this asks for 240
                        // seconds.
                        intent.putExtra("android.bluetooth.adapter.extra.DISCOVERABLE_DURATION", 240);
                        fragment.appSettingsLauncher.launch(intent);
                    }
                }

            } else {
                if (Intrinsics.areEqual(state,  PairingState.Loading.INSTANCE)) {
                    // Loading navigates to the about destination with an empty Bundle.
                    int actionToAbout = R.id.global_action_to_about_fragment;
                    findNavController = NavHostFragment.findNavController(PairingInstructionFragment.this);
                    findNavController.navigate(actionToAbout, new Bundle(), null);
                } else {
                    // Connected takes the else branch below and opens the help destination. Any
                    // state other than the five compared here is ignored.
                    if (!Intrinsics.areEqual(state,  PairingState.Connected.INSTANCE)) {
                        if (Intrinsics.areEqual(state,  PairingState.Idle.INSTANCE)) {
                            findNavController = NavHostFragment.findNavController(PairingInstructionFragment.this);
                            Bundle bundle = new Bundle();
                            // The login destination receives loginReason 1, the same value that
                            // the non-settings Failed path passes.
                            bundle.putInt("loginReason", 1);
                            findNavController.navigate(
                                    R.id.global_action_to_login_fragment, bundle, null);
                        } else if (Intrinsics.areEqual(state,  PairingState.Failed.INSTANCE)) {
                            // Failed returns to the previous screen when the flow started from
                            // settings; otherwise it goes to login like Idle.
                            if ((((PairingInstructionFragmentArgs) PairingInstructionFragment.this.navArgs.getValue())).flowFromSettings) {
                                NavHostFragment.findNavController(PairingInstructionFragment.this).navigateUp();
                            } else {
                                NavController navController = NavHostFragment.findNavController(PairingInstructionFragment.this);
                                Bundle bundle = new Bundle();
                                bundle.putInt("loginReason", 1);
                                navController.navigate(
                                        R.id.global_action_to_login_fragment, bundle, null);
                            }

                        }
                    } else {
                        int actionToHelp = R.id.global_action_to_help_fragment;
                        findNavController = NavHostFragment.findNavController(PairingInstructionFragment.this);
                        findNavController.navigate(actionToHelp, new Bundle(), null);
                    }
                }
            }

            return Unit.INSTANCE;
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflates with the fragment's own inflater and no container, so the passed-in inflater
        // and container are not used.
        LayoutInflater layoutInflater = getLayoutInflater();
        DialogButtonsBinding dialogBinding = DialogButtonsBinding.inflate(layoutInflater);
        this.binding = dialogBinding;
        // Using the view lifecycle ties bound observers to the view, so they stop at onDestroyView
        // rather than when the fragment is destroyed.
        dialogBinding.setLifecycleOwner(getViewLifecycleOwner());
        DialogButtonsBinding dBinding = this.binding;
        // Guard that mirrors Kotlin's lateinit check; it throws
        // UninitializedPropertyAccessException if binding is unset.
        if (dBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dBinding.setViewModel(this.getViewModel());
        // Runs after the view model is bound, so the state collector starts only once the binding
        // is ready.
        this.initObservers();
        PairingViewModel viewModel = this.getViewModel();
        boolean isEnabled = viewModel.generalApi.isSetupDone();
        int value;
        // Seeds the bond status from generalApi.isSetupDone(): 8 when setup is done, 0 otherwise.
        value = isEnabled ? 8 : 0;
        viewModel.bondStatus.setValue(value);
        // Each onCreateView replaces the view model's listener with a new receiver. onDestroyView
        // must unregister that same stored instance.
        viewModel.listener = new BluetoothPairingDialogReceiver(new PairingResultHandler(viewModel));
        IntentFilter filter = new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED");
        this.requireContext().registerReceiver(
                 this.getViewModel().listener,
                        filter);
        dBinding =  this.binding;
        if (dBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = dBinding.getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try {
            // Android throws IllegalArgumentException when the receiver is not currently
            // registered. That case is only logged, so view teardown continues.
            this.requireContext().unregisterReceiver(this.getViewModel().listener);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            Timber.Forest.e(
                    "exception is thrown if receiver is not registered before unregister i don't need to handle this"
            );
        }

    }

    @Override
    public void onSettingsReturned() {
        super.onSettingsReturned();
        PairingViewModel viewModel = this.getViewModel();
        // The view model is notified of the return before its timeout timer is started again.
        viewModel.onReturnFromSettings();
        viewModel.timeoutTimer.start();
    }
}
