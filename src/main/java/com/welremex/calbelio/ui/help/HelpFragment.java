package com.welremex.calbelio.ui.help;

import app.coroutine.DebugMetadata;
import app.coroutine.SuspendLambda;

import app.lazy.LazyUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import app.databinding.WebViewLayoutBinding;

import com.shltelemedicine.smartheartpro.R;

import app.scope.Function2;

import app.base.BaseFragment;
import app.base.BaseFragViewModel;

import app.args.Lazy;
import args.Unit;

import app.continuation.Continuation;

import app.util.Intrinsics;

import app.result.ResultUtils;

import app.spi.Dispatchers;
import app.spi.CoroutineScope;

import app.spi2.IoDispatcher;

import app.dispatch.DefaultDispatcher;

import app.scopes.CoroutineScopes;

import view.ViewExtensionsKt;

import app.help.GetLinkCoroutine;
import app.help.HelpEvent;
import app.help.HelpViewModel;

import app.launch.CoroutineLauncher;

/**
 * Shows a help page in a web view. The page address is requested from the view model each time the
 * view is created and arrives later as a LoadUrl event.
 */
public final class HelpFragment extends BaseFragment {
    public WebViewLayoutBinding binding;
    public final Lazy viewModel$delegate = LazyUtils.lazy(
            1,
            new ViewModelInitializer(this)
    );

    @Override
    public final void initObservers() {
        super.initObservers();
        // Loads the help page into the web view once its address is known.
        @DebugMetadata(c = "com.welremex.calbelio.ui.help.HelpFragment$initObservers$1", f = "HelpFragment.kt", l = {}, m = "invokeSuspend")
        final class PageContentObserver extends SuspendLambda implements Function2 {
            public Object event;

            @Override
            public final Object invokeSuspend(Object result) {
                ResultUtils.throwOnFailure(result);
                HelpEvent event = (HelpEvent) this.event;
                // Events other than LoadUrl are ignored.
                if (event instanceof HelpEvent.LoadUrl) {
                    HelpFragment fragment = HelpFragment.this;
                    // The binding is read when the event arrives, not when the observer is
                    // created, so it is always the most recently inflated one.
                    WebViewLayoutBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    WebView webView = binding.webView;
                    // The client is installed before loading, so the view model is notified when
                    // this page finishes loading.
                    webView.setWebViewClient(new HelpWebViewClient(fragment));
                    webView.loadUrl(((HelpEvent.LoadUrl) event).url);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setSupportZoom(true);
                }
                return Unit.INSTANCE;
            }

            public PageContentObserver(Continuation<? super PageContentObserver> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Object value, Object continuation) {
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
        int i = WebViewLayoutBinding.NO_ID;
        DataBinderMapperImpl dataBinderMapperImpl = f_2.a;
        WebViewLayoutBinding binding = (WebViewLayoutBinding) ViewDataBinding.inflateInternal(
                inflateCompat,
                R.layout.fragment_help,
                null,
                false,
                null
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        this.binding = binding;
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Observers are registered before the link request is launched, so the event it produces
        // has a collector waiting for it.
        initObservers();
        HelpViewModel viewModel = (HelpViewModel) this.viewModel$delegate.getValue();
        viewModel.getClass();
        CoroutineScope scope = CoroutineScopes.getViewModelScope(viewModel);
        DefaultDispatcher defaultDispatcher = Dispatchers.Default;
        // The link is fetched on the IO dispatcher in the view model scope. It therefore outlives
        // a destroyed view but is cancelled when the view model is cleared.
        CoroutineLauncher.launch(
                scope,
                IoDispatcher.IO,
                0,
                new GetLinkCoroutine(viewModel, null),
                2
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
        return (HelpViewModel) this.viewModel$delegate.getValue();
    }
}
