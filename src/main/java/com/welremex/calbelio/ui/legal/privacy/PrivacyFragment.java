/*
 * Shows the privacy policy in a web view once the view model supplies its address. onCreateView
 * inflates the layout, starts collecting the model's state flow through initObservers, then
 * launches getInfoLinks on the IO dispatcher in the model's scope. When the state becomes Loaded,
 * the collector configures the web view and loads the URL. PrivacyWebViewClient reports each
 * finished page back to the same model.
 */
package com.welremex.calbelio.ui.legal.privacy;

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
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.BaseFragViewModel;
import app.base.BaseFragment;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.databinding.WebViewBinding;



import view.ViewExtensionsKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.legal.PrivacyInfoLinksContinuationKt;
import app.legal.PrivacyState;
import app.legal.PrivacyViewModel;



import kotlin.Lazy;
import kotlin.Unit;

/**
 * Privacy policy
 */
public final class PrivacyFragment extends BaseFragment {

    /**
     * Synchronized lazy holder, so the model is resolved once and shared by the collector,
     * getViewModel and PrivacyWebViewClient, which reads this field directly.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PrivacyViewModelInitializer(this));
    public WebViewBinding binding;

    @Override
    public void initObservers() {
        super.initObservers();
        // Loads the policy page into the web view once its address is known
        final class PrivacyEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            /**
             * The state for this run; create copies the template collector and sets this field
             * before invokeSuspend runs.
             */
            public Object collected;

            @Override
            public Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);

                PrivacyState privacyState = (PrivacyState) this.collected;
                // Only Loaded carries a URL; every other state is ignored and leaves the web view
                // unchanged.
                if ((privacyState instanceof PrivacyState.Loaded)) {
                    // Reads binding, which onCreateView assigns before calling initObservers; that
                    // order must be kept for this line to reach the view.
                    final WebView webView = binding.webView;
                    // The client is installed before loadUrl, so this page's finished callback
                    // goes to it.
                    webView.setWebViewClient(new PrivacyWebViewClient(PrivacyFragment.this));
                    webView.loadUrl(((PrivacyState.Loaded) privacyState).url);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setSupportZoom(true);
                }
                return Unit.INSTANCE;
            }

            public PrivacyEventCollector(Continuation<? super PrivacyEventCollector> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                return ((PrivacyEventCollector) (Object) create((PrivacyState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                PrivacyEventCollector eventCollector = new PrivacyEventCollector((Continuation) continuation);
                eventCollector.collected = obj;
                return (Continuation<Unit>) (Continuation) eventCollector;
            }
        }
        ViewExtensionsKt.collectInLifecycle(this, ((PrivacyViewModel) viewModel.getValue()).state, new PrivacyEventCollector(null));
    }

    @Override
    public BaseFragViewModel getViewModel() {
        return (PrivacyViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        WebViewBinding inflate = (WebViewBinding) DataBindingUtil.inflate(getLayoutInflater(),
                com.shltelemedicine.smartheartpro.R.layout.fragment_privacy, null, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        binding = inflate;
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        initObservers();
        PrivacyViewModel privacyViewModel = (PrivacyViewModel) viewModel.getValue();
        if (privacyViewModel == null) {
            throw null;
        }
        // getInfoLinks runs on Dispatchers.IO in the model's viewModelScope. It is therefore tied
        // to the model rather than the view and is cancelled only when the model is cleared, and
        // each view creation starts another request.
        BuildersKt.launch(ViewModelKt.getViewModelScope(privacyViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> PrivacyInfoLinksContinuationKt.getInfoLinks(privacyViewModel, continuation));
        WebViewBinding binding = this.binding;
        if (binding != null) {
            return binding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
