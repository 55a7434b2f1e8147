package com.welremex.calbelio.ui.legal.terms;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import builders.CoroutineLauncher;

import app.disclaimer.DisclaimerViewModel;
import app.disclaimer.HideLoadingCoroutine;

import scopes.CoroutineScopes;

/**
 * Tells the disclaimer view model when a page finishes loading so it can clear its loading state.
 */
public final class DisclaimerWebViewClient extends WebViewClient {

    public final DisclaimerFragment fragment;

    public DisclaimerWebViewClient(DisclaimerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        DisclaimerViewModel viewModel = fragment.getViewModel();
        // Runs for every finished page, including links followed inside the view; no dispatcher is
        // given to this launch.
        CoroutineLauncher.launch(CoroutineScopes.scopeFor(viewModel), null, 0, new HideLoadingCoroutine(viewModel, null), 3);
    }
}
