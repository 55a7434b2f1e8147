/*
 * Tells DisclaimerViewModel when the terms web view has finished a page. onPageFinished gets the
 * model through the fragment's getViewModel and launches HideLoadingCoroutine in its
 * viewModelScope with an empty context, so the scope's dispatcher is used and the callback does
 * not wait.
 */
package com.welremex.calbelio.ui.legal.terms;

import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.webkit.WebView;
import android.webkit.WebViewClient;


import app.disclaimer.DisclaimerViewModel;
import app.disclaimer.HideLoadingCoroutine;


public final class DisclaimerWebViewClient extends WebViewClient {

    public final DisclaimerFragment fragment;

    public DisclaimerWebViewClient(DisclaimerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        DisclaimerViewModel viewModel = fragment.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideLoadingCoroutine(viewModel, null));
    }
}
