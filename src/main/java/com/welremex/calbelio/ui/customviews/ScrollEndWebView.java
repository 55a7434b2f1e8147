/*
 * A WebView that widens the protected vertical scroll extent and range methods to public,
 * returning the superclass values unchanged, so outside code can read them.
 */
package com.welremex.calbelio.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public final class ScrollEndWebView extends WebView {
   public ScrollEndWebView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public final int computeVerticalScrollExtent() {
      return super.computeVerticalScrollExtent();
   }

   @Override
   public final int computeVerticalScrollRange() {
      return super.computeVerticalScrollRange();
   }
}
