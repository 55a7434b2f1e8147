/*
 * Hosts the forgot-password email form. onCreateView inflates the layout, binds it to
 * ResetPasswordViewModel and then calls initObservers, which subscribes EventCollector to the view
 * model's events. When a Placeholder.Default event arrives, the email field is flagged as invalid,
 * and other events are ignored. The view model is resolved lazily through
 * ForgetPassViewModelFactory on first read.
 */
package com.welremex.calbelio.ui.forgotPassword;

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

import com.shltelemedicine.smartheartpro.R;

import app.databinding.EmailFormBinding;


import view.ViewExtensionsKt;

import app.forgotpassword.Placeholder;
import app.forgotpassword.ResetPasswordViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ForgetPassFragment extends BaseFragment {
    public EmailFormBinding binding;
    /**
     * SYNCHRONIZED lazy, so the Koin lookup runs once and the binding, observers and getViewModel
     * all share one instance.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ForgetPassViewModelFactory(this));

    @Override
    public final void initObservers() {
        super.initObservers();
        @DebugMetadata(c = "com.welremex.calbelio.ui.forgotPassword.ForgetPassFragment$initObservers$1", f = "ForgetPassFragment.kt", l = {}, m = "invokeSuspend")
        final class EventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object event;

            @Override
            public final Object invokeSuspend(Object result) {
                // Intrinsics.areEqual tolerates a null event; only an event equal to
                // Default.instance takes this branch.
                if (Intrinsics.areEqual((Placeholder) this.event, Placeholder.Default.instance)) {
                    // A blank error marks the field as invalid without showing text
                    ForgetPassFragment.this.binding.emailEditText.setError(" ");
                }
                return Unit.INSTANCE;
            }

            public EventCollector(Continuation<? super EventCollector> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                // Casts the value to Placeholder, so the events flow must emit only that type.
                return ((EventCollector) (Object) create((Placeholder) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                EventCollector collector = new EventCollector((Continuation) completion);
                collector.event = value;
                return (Continuation<Unit>) (Continuation) collector;
            }
        }
        // The null-completion collector is a template; create copies each event into a new
        // instance before running it.
        ViewExtensionsKt.collectInLifecycle(this, ((ResetPasswordViewModel) this.viewModel.getValue()).events, new EventCollector(null));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        EmailFormBinding inflate = (EmailFormBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_forget_pass, null, false, null);
        this.binding = inflate;
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        this.binding.setViewModel((ResetPasswordViewModel) this.viewModel.getValue());
        // Called after binding is assigned because the collector writes to binding.emailEditText.
        initObservers();
        View view = this.binding.getRoot();
        return view;
    }

    @Override
    public final BaseFragViewModel getViewModel() {
        // Returns the same cached instance that was bound to the layout.
        return (ResetPasswordViewModel) this.viewModel.getValue();
    }
}
