/*
 * Shows the terms page in a scroll-aware web view and reacts to the events its view model emits.
 * onCreateView inflates and binds the layout, starts collecting events through initObservers, then
 * launches two independent IO coroutines in the model's scope, isAgreeBtnVisible and getInfoLinks.
 * The collector loads the terms on OpenTerms, navigates home on Idle and sets the back icon on
 * SetLoading. DisclaimerWebViewClient and ScrollEndListener feed page-finished and scroll signals
 * back through this fragment and its model.
 */
package com.welremex.calbelio.ui.legal.terms;

import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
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

import app.base.BaseFragment;


import com.welremex.calbelio.ui.customviews.ScrollEndWebView;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.databinding.WebViewBinding3;


import app.disclaimer.DisclaimerEvent;
import app.disclaimer.DisclaimerViewModel;
import app.disclaimer.GetInfoLinksCoroutineKt;
import app.disclaimer.IsAgreeBtnVisibleCoroutineKt;
import app.disclaimer.ScrollEndListener;


import view.ViewExtensionsKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;



import kotlin.Lazy;
import kotlin.Unit;

/**
 * Terms and disclaimer
 */
public final class DisclaimerFragment extends BaseFragment {

    /**
     * Synchronized lazy holder that getViewModel unwraps, so the binding, the collector, both
     * launches and DisclaimerWebViewClient share one instance.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DisclaimerViewModelInitializer(this));
    public WebViewBinding3 binding;

    @Override
    public void initObservers() {
        super.initObservers();
        // Shows the terms page, leaves for home or toggles loading depending on the event
        final class DisclaimerEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            /**
             * The event handled by this copy of the collector, set in create before invokeSuspend
             * runs.
             */
            public Object collected;

            @Override
            public Object invokeSuspend(Object obj) {
                NavController findNavController;
                Bundle bundle;
                boolean z;
                ResultKt.throwOnFailure(obj);
                DisclaimerEvent disclaimerEvent = (DisclaimerEvent) this.collected;
                // OpenTerms needs the binding, which onCreateView assigns before calling
                // initObservers; if binding were still null, the Kotlin uninitialized-property
                // exception is thrown.
                if (disclaimerEvent instanceof DisclaimerEvent.OpenTerms) {
                    WebViewBinding3 binding = DisclaimerFragment.this.binding;
                    if (binding != null) {
                        final ScrollEndWebView webView = binding.webView;
                        // The client is installed before loadUrl, so the finished callback for
                        // termsUrl reaches it. ScrollEndListener is given both this web view and
                        // this fragment.
                        webView.setWebViewClient(new DisclaimerWebViewClient(DisclaimerFragment.this));
                        webView.loadUrl(((DisclaimerEvent.OpenTerms) disclaimerEvent).termsUrl);
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.getSettings().setSupportZoom(true);
                        webView.setOnScrollChangeListener(new ScrollEndListener(webView, DisclaimerFragment.this));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (Intrinsics.areEqual(disclaimerEvent, DisclaimerEvent.Idle.INSTANCE)) {
                    findNavController = NavHostFragment.findNavController(DisclaimerFragment.this);
                    bundle = new Bundle();
                    z = false;
                    bundle.putBoolean("withRedirectionToDorraBex", z);
                    findNavController.navigate(com.shltelemedicine.smartheartpro.R.id.action_disclaimerFragment_to_homeFragment, bundle, (NavOptions) null);
                } else if (disclaimerEvent instanceof DisclaimerEvent.SetLoading) {
                    // Passes isLoading straight to setBackIconVisible; any event not matched above
                    // falls through and only returns Unit.
                    DisclaimerFragment.this.setBackIconVisible(((DisclaimerEvent.SetLoading) disclaimerEvent).isLoading);
                }
                return Unit.INSTANCE;
            }

            public DisclaimerEventCollector(Continuation<? super DisclaimerEventCollector> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                // Each invoke builds a fresh collector through create and runs its body at once.
                // The body makes no suspending call, so it returns Unit in one pass.
                return ((DisclaimerEventCollector) (Object) create((DisclaimerEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                DisclaimerEventCollector eventCollector = new DisclaimerEventCollector((Continuation) continuation);
                eventCollector.collected = obj;
                return (Continuation<Unit>) (Continuation) eventCollector;
            }
        }
        // Collects the model's events with this fragment as lifecycle owner; the template
        // collector carries a null continuation, and each emission runs on its own copy.
        ViewExtensionsKt.collectInLifecycle(this, getViewModel().events, new DisclaimerEventCollector(null));
    }

    @Override
    public DisclaimerViewModel getViewModel() {
        return (DisclaimerViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with the fragment's own getLayoutInflater(); the inflater argument is only
        // null-checked.
        WebViewBinding3 inflate = (WebViewBinding3) DataBindingUtil.inflate(getLayoutInflater(),
                com.shltelemedicine.smartheartpro.R.layout.fragment_disclaimer, null, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        binding = inflate;
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        WebViewBinding3 binding = this.binding;
        if (binding != null) {
            binding.setViewModel(getViewModel());
            initObservers();
            DisclaimerViewModel viewModel = getViewModel();
            if (viewModel == null) {
                throw null;
            }
            // The two requests run concurrently on Dispatchers.IO in viewModelScope, so which one
            // finishes first is not fixed. They are tied to the model rather than the view, and
            // every onCreateView starts a new pair.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> IsAgreeBtnVisibleCoroutineKt.isAgreeBtnVisible(viewModel, continuation));
            DisclaimerViewModel viewModel2 = getViewModel();
            if (viewModel2 == null) {
                throw null;
            }
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> GetInfoLinksCoroutineKt.getInfoLinks(viewModel2, continuation));
            WebViewBinding3 binding2 = this.binding;
            if (binding2 != null) {
                return binding2.getRoot();
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
