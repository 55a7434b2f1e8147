/*
 * Hosts the change-password form by binding a data-bound layout to a lazily created
 * ChangePassViewModel and collecting that view model's event flow through collectInLifecycle. A
 * Strong state counts as success, a Medium state opens the disclaimer screen, and an Error state
 * flags input fields. Success and back press share one exit path, chosen by the navigation
 * argument isFlowFromSettings: either return to the previous screen or log out through the main
 * activity.
 */
package com.welremex.calbelio.ui.changepass;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavArgsLazy;

import androidx.navigation.fragment.NavHostFragment;

import app.base.BaseFragViewModel;
import app.base.BaseFragment;

import app.changepass.ChangePassFragmentArgs;
import app.changepass.ChangePassViewModel;
import app.changepass.PassStrengthState;

import com.google.android.material.textfield.TextInputLayout;
import com.shltelemedicine.smartheartpro.R;

import app.databinding.FormBindingBase;

import kotlin.ResultKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import view.ViewExtensionsKt;

public final class ChangePassFragment extends BaseFragment {
    /**
     * Assigned in onCreateView. Read it through getBinding, which throws until then.
     */
    public FormBindingBase binding;
    /**
     * Parses the arguments Bundle into ChangePassFragmentArgs on first access, and throws if the
     * fragment has no arguments.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ChangePassFragmentArgs.class), new ChangePassArgsProvider(this));
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ChangePassViewModelProvider(this));

    public final FormBindingBase getBinding() {
        FormBindingBase formBindingBase = this.binding;
        if (formBindingBase != null) {
            return formBindingBase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

     @Override
    public final BaseFragViewModel getViewModel() {
        return (ChangePassViewModel) viewModel.getValue();
    }

    @Override
    public final void initObservers() {
        super.initObservers();
        // The observer passed here has no continuation and only serves as a factory. create makes
        // a fresh copy for each emitted value.
        ViewExtensionsKt.collectInLifecycle(this, ((ChangePassViewModel) viewModel.getValue()).getEvent(), new ChangePassObserver(null));
    }

    // Settings flow goes back; otherwise the main activity logs out
    public final void navigateOnSuccess() {
        boolean isFlowFromSettings = ((ChangePassFragmentArgs) navArgs.getValue()).isFlowFromSettings;

		if(isFlowFromSettings)
		{
			// Calls the base class directly, because this class's own onBackPressed calls
			// navigateOnSuccess and would loop forever.
			super.onBackPressed();
		}
		else getMainActivity().logout();
    }

    @Override
    public final void onBackPressed() {
		// Back press takes the same exit as success, so leaving outside the settings flow logs the
		// user out.
		navigateOnSuccess();
	}

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup root, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FormBindingBase from = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_change_pass, null, false, null);
        Intrinsics.checkNotNullExpressionValue(from, "inflate(layoutInflater)");
        this.binding = from;
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        getBinding().setFormViewModel((ChangePassViewModel) viewModel.getValue());
        // Needs the binding assigned above, since the observer reaches the form fields through
        // getBinding.
        initObservers();
        View view = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    // Reacts to the states emitted by the view model
    @DebugMetadata(c = "com.welremex.calbelio.ui.changepass.ChangePassFragment$initObservers$1", f = "ChangePassFragment.kt", l = {}, m = "invokeSuspend")
    final class ChangePassObserver extends SuspendLambda implements Function2<Object, Object, Object> {
        // The emitted value, stored by create before invokeSuspend reads it.
        public Object state;

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            PassStrengthState state2 = (PassStrengthState) this.state;
            if (Intrinsics.areEqual(state2, PassStrengthState.Strong.INSTANCE)) {
                ChangePassFragment.this.navigateOnSuccess();
            } else if (state2 instanceof PassStrengthState.Error) {
                // When true, only the phone field is flagged. When false, both the new-password
                // and password fields are flagged instead.
                boolean isValid = ((PassStrengthState.Error) state2).isValid;
                TextInputLayout textInputLayout = null;
                if (isValid) {
                    textInputLayout = ChangePassFragment.this.getBinding().phoneField;
                } else {
                    ChangePassFragment.this.getBinding().newPasswordField
                            .setError(" ");
                    textInputLayout = ChangePassFragment.this.getBinding().passwordField;
                }
                // A single space turns on the error state while showing no readable message.
                textInputLayout.setError(" ");
            } else if (Intrinsics.areEqual(state2, PassStrengthState.Medium.INSTANCE)) {
                // Opens the disclaimer with an empty Bundle. Any other state falls through and is
                // ignored.
                NavHostFragment.findNavController(ChangePassFragment.this)
                              .navigate(R.id.global_action_to_disclaimer_fragment, new Bundle(), null);
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Each emission gets its own observer instance holding that value, and Unit is passed
            // as the resumed result.
            return ((ChangePassObserver) create((PassStrengthState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            ChangePassObserver changePassObserver = new ChangePassObserver(continuation);
            changePassObserver.state = obj;
            return changePassObserver;
        }
				// Arity 2 covers the emitted value plus the continuation.
				ChangePassObserver(Continuation completion) { super(2, completion); }
    }

    public static final int defaultCode = 0;
}
