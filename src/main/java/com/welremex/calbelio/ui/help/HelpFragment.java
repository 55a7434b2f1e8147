/*
 * Shows a help page in a WebView. onCreateView inflates the layout, registers an observer on the
 * HelpViewModel's eventFlow and launches the view model's link coroutine on the IO dispatcher.
 * When a LoadUrl event arrives, the observer attaches a HelpWebViewClient, loads the event's url
 * and sets the web view's JavaScript and zoom options; the client then launches a page-finished
 * coroutine on the same view model. The binding and the lazily created view model are shared by
 * the fragment, its observer and the client.
 */
package com.welremex.calbelio.ui.help;

import kotlin.ResultKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.WebViewLayoutBinding;

import com.shltelemedicine.smartheartpro.R;

import kotlin.jvm.functions.Function2;

import app.base.BaseFragment;
import app.base.BaseFragViewModel;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;


import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.lifecycle.ViewModelKt;

import view.ViewExtensionsKt;

import app.help.GetLinkCoroutineKt;
import app.help.HelpEvent;
import app.help.HelpViewModel;

import kotlinx.coroutines.BuildersKt;

public final class HelpFragment extends BaseFragment {
    /**
     * Assigned in onCreateView; the observer reads it later and throws an uninitialized-property
     * exception naming binding if it is still null.
     */
    public WebViewLayoutBinding binding;
    /**
     * Resolves the HelpViewModel once under a lock; HelpWebViewClient reads this same delegate, so
     * both work on one instance.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new ViewModelInitializer(this)
    );

    @Override
    public final void initObservers() {
        super.initObservers();
        // Loads the help page into the web view once its address is known.
        @DebugMetadata(c = "com.welremex.calbelio.ui.help.HelpFragment$initObservers$1", f = "HelpFragment.kt", l = {}, m = "invokeSuspend")
        final class PageContentObserver extends SuspendLambda implements Function2<Object, Object, Object> {
            // The emitted HelpEvent for this instance, set by create on a fresh copy.
            public Object event;

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                HelpEvent event = (HelpEvent) this.event;
                // Only LoadUrl is handled; any other event is ignored and the body just returns
                // Unit.
                if (event instanceof HelpEvent.LoadUrl) {
                    HelpFragment fragment = HelpFragment.this;
                    WebViewLayoutBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    WebView webView = binding.webView;
                    // A new client is attached on each LoadUrl, bound to this fragment so its
                    // page-finished callback reaches the shared view model.
                    webView.setWebViewClient(new HelpWebViewClient(fragment));
                    webView.loadUrl(((HelpEvent.LoadUrl) event).url);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setSupportZoom(true);
                }
                return Unit.INSTANCE;
            }

            public PageContentObserver(Continuation<? super PageContentObserver> continuation) {
                // The 2 is the arity of invoke, which takes the event and the continuation.
                super(2, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Object value, Object continuation) {
                // Creates a per-event observer and runs its body synchronously with Unit as the
                // resume result.
                return ((PageContentObserver) (Object) create((HelpEvent) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                PageContentObserver observer = new PageContentObserver((Continuation) continuation);
                observer.event = value;
                return (Continuation<Unit>) (Continuation) observer;
            }
        }
        ViewExtensionsKt.collectInLifecycle(
                this,
                ((HelpViewModel) this.viewModel$delegate.getValue()).eventFlow,
                new PageContentObserver(null)
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater inflateCompat = getLayoutInflater();
        // Inflated with no parent and not attached, so the container adds the returned root.
        WebViewLayoutBinding binding = (WebViewLayoutBinding) DataBindingUtil.inflate(
                inflateCompat,
                R.layout.fragment_help,
                null,
                false,
                null
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        this.binding = binding;
        // Bound to the view lifecycle so bound LiveData stops updating once the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Observers are registered before the link coroutine is launched below, so the collector
        // is in place before the request starts.
        initObservers();
        HelpViewModel viewModel = (HelpViewModel) this.viewModel$delegate.getValue();
        viewModel.getClass();
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Runs getLinkCoroutine on the IO dispatcher inside the view model's scope, keeping the
        // work off the main thread and tied to the view model's lifetime.
        BuildersKt.launch(
                scope,
                Dispatchers.getIO(),
                CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> GetLinkCoroutineKt.getLinkCoroutine(viewModel, continuation)
        );
        WebViewLayoutBinding binding2 = this.binding;
        if (binding2 != null) {
            View root = binding2.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final BaseFragViewModel getViewModel() {
        // Returns the same lazily created instance that the observer and HelpWebViewClient use.
        return (HelpViewModel) this.viewModel$delegate.getValue();
    }
}
