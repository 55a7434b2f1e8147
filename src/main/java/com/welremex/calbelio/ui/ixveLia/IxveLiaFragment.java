/*
 * Runs a screen that binds an IxveLiaViewModel to its layout and reacts to the view model's
 * events. onCreateView inflates the layout, binds the view model and registers an observer on
 * eventFlow. An OpenUrl event is handed to the system through a VIEW intent, and NavigateToPairing
 * moves to the pairing instructions with flowFromSettings set to false. Pressing back finishes the
 * activity returned by getMainActivity instead of running the base handling.
 */
package com.welremex.calbelio.ui.ixveLia;

import kotlin.ResultKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;

import app.databinding.ButtonTextBinding;

import com.shltelemedicine.smartheartpro.R;

import kotlin.jvm.functions.Function2;

import app.base.BaseFragment;
import app.base.BaseFragViewModel;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;


import logging.Logger2;

import view.ViewExtensionsKt;

import app.ixveLia.IxveLiaEvent;
import app.ixveLia.IxveLiaViewModel;

public final class IxveLiaFragment extends BaseFragment {
    /**
     * Set in onCreateView; reading it while null takes the branches that throw an
     * uninitialized-property exception naming binding.
     */
    public ButtonTextBinding binding;
    /**
     * Resolved once under a lock on the first getValue; the binding, the observer and getViewModel
     * all share this instance.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new ViewModelInitializer(this)
    );

    @Override
    public final void initObservers() {
        super.initObservers();
        // Opens the requested link in a browser or moves on to the pairing instructions.
        @DebugMetadata(c = "com.welremex.calbelio.ui.ixveLia.IxveLiaFragment$initObservers$1", f = "IxveLiaFragment.kt", l = {}, m = "invokeSuspend")
        final class LinkEventObserver extends SuspendLambda implements Function2<Object, Object, Object> {
            // The emitted IxveLiaEvent for this instance, set by create on a fresh copy.
            public Object event;

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                IxveLiaEvent event = (IxveLiaEvent) this.event;
                // Only OpenUrl and NavigateToPairing are handled; any other event falls through
                // and the body returns Unit.
                if (event instanceof IxveLiaEvent.OpenUrl) {
                    try {
                        // Parses the event's url and starts a VIEW intent for it, letting the
                        // system pick the activity that handles it.
                        Uri uri = Uri.parse(((IxveLiaEvent.OpenUrl) event).url);
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        IxveLiaFragment.this.startActivity(intent);
                    } catch (Exception e) {
                        Logger2.log("OnMoreInfoClicked: can't open the URL");
                    }
                } else if (Intrinsics.areEqual(event, IxveLiaEvent.NavigateToPairing.INSTANCE)) {
                    NavController controller = NavHostFragment.findNavController(IxveLiaFragment.this);
                    Bundle bundle = new Bundle();
                    // Tells the pairing destination that this flow did not start from settings.
                    bundle.putBoolean("flowFromSettings", false);
                    // Uses a global action with no navigation options, so the navigation does not
                    // depend on an action defined for this fragment.
                    controller.navigate(R.id.global_action_to_pairing_instruction_fragment,
                            bundle, null);
                }
                return Unit.INSTANCE;
            }

            public LinkEventObserver(Continuation<? super LinkEventObserver> continuation) {
                // The 2 is the arity of invoke, which takes the event and the continuation.
                super(2, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Object value, Object continuation) {
                // Each call builds a new observer holding the event and runs its body
                // synchronously with Unit as the resume result.
                return ((LinkEventObserver) (Object) create((IxveLiaEvent) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                LinkEventObserver observer = new LinkEventObserver((Continuation) continuation);
                observer.event = value;
                return (Continuation<Unit>) (Continuation) observer;
            }
        }
        // The observer built with a null continuation serves only as a factory; each event gets
        // its own copy through create.
        ViewExtensionsKt.collectInLifecycle(
                this,
                ((IxveLiaViewModel) this.viewModel$delegate.getValue()).eventFlow,
                new LinkEventObserver(null)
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
        // Inflates with no parent and without attaching, so the container adds the returned root.
        ButtonTextBinding binding = (ButtonTextBinding) DataBindingUtil.inflate(
                inflateCompat,
                R.layout.fragment_have_smart_heart,
                null,
                false,
                null
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        this.binding = binding;
        // Uses the view lifecycle owner so bound data stops updating when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        ButtonTextBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.setViewModel((IxveLiaViewModel) this.viewModel$delegate.getValue());
        // Observers are registered only after the view model has been bound to the layout.
        initObservers();
        ButtonTextBinding binding3 = this.binding;
        if (binding3 != null) {
            View root = binding3.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final BaseFragViewModel getViewModel() {
        return (IxveLiaViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onBackPressed() {
        // Finishes the activity from getMainActivity whenever back is pressed on this screen; the
        // base onBackPressed is not called.
        getMainActivity().finish();
    }
}
