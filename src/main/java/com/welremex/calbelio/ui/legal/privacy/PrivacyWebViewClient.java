/*
 * Reports page-load completion from the privacy web view to PrivacyViewModel. Each onPageFinished
 * launches a PrivacyPageFinishedAction in the model's viewModelScope with an empty context, so the
 * scope's own dispatcher applies and the callback returns without waiting.
 */
package com.welremex.calbelio.ui.legal.privacy;

import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.webkit.WebView;
import android.webkit.WebViewClient;


import app.legal.PrivacyPageFinishedAction;
import app.legal.PrivacyViewModel;


public final class PrivacyWebViewClient extends WebViewClient {

    public final PrivacyFragment fragment;

    public PrivacyWebViewClient(PrivacyFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        PrivacyViewModel privacyViewModel = (PrivacyViewModel) fragment.viewModel.getValue();
        BuildersKt.launch(ViewModelKt.getViewModelScope(privacyViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrivacyPageFinishedAction(privacyViewModel, null));
    }
}
