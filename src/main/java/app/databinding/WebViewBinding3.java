/*
 * Abstract binding that holds a scroll-end web view and a DisclaimerViewModel; subclasses
 * implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welremex.calbelio.ui.customviews.ScrollEndWebView;

import app.disclaimer.DisclaimerViewModel;

public abstract class WebViewBinding3 extends ViewDataBinding {
  public static final int layoutId = 0;
  
  public final ScrollEndWebView webView;
  
  public DisclaimerViewModel viewModel;
  
  public WebViewBinding3(Object paramObject, View paramView, ScrollEndWebView paramScrollEndWebView) {
    // Declares 2 observable field slots, which a subclass can use for its registrations.
    super(paramObject, paramView, 2);
    this.webView = (ScrollEndWebView)paramScrollEndWebView;
  }
  
  public abstract void setViewModel(DisclaimerViewModel paramDisclaimerViewModel);
}
