/*
 * Forwards the web view's page-finished callback to the help screen's view model: every
 * onPageFinished, whatever its URL and including later navigations inside the web view, launches
 * PageFinishedCoroutine in the view model's scope. The view model is read through the fragment's
 * lazy delegate, so it is the same instance the fragment uses.
 */
package com.welremex.calbelio.ui.help;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.help.HelpViewModel;
import app.help.PageFinishedCoroutine;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HelpWebViewClient extends WebViewClient {
    public final HelpFragment fragment;

    public HelpWebViewClient(HelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        HelpViewModel viewModel = (HelpViewModel) this.fragment.viewModel$delegate.getValue();
        viewModel.getClass();
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(viewModel),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new PageFinishedCoroutine(viewModel, null)
        );
    }
}
