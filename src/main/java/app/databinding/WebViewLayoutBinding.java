/*
 * Base binding with one WebView field, the same shape as WebViewBinding but a distinct type, so
 * the two cannot stand in for each other.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewLayoutBinding extends ViewDataBinding {
  public final WebView webView;

  public WebViewLayoutBinding(Object _bindingComponent, View _root,
      WebView webView) {
    super(_bindingComponent, _root, 0);
    this.webView = webView;
  }
}
