/*
 * Holds the web view and the fragment for as long as it stays registered, and writes to the
 * fragment's view model.
 */
package app.disclaimer;

import android.view.View;

import com.welremex.calbelio.ui.customviews.ScrollEndWebView;
import com.welremex.calbelio.ui.legal.terms.DisclaimerFragment;

/**
 * Sets the disclaimer's scrolledToEnd flag once the web view reaches its bottom.
 */
public final class ScrollEndListener implements View.OnScrollChangeListener {
    public final ScrollEndWebView webView;
    public final DisclaimerFragment fragment;

    public ScrollEndListener(ScrollEndWebView webView, DisclaimerFragment fragment) {
        this.webView = webView;
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The bottom offset is the scroll range minus the visible extent, for example 3000 - 1200
        // = 1800. Only an exact match counts, and nothing here ever sets the flag back to false.
        if (scrollY == (webView.computeVerticalScrollRange() - webView.computeVerticalScrollExtent())) {
            fragment.getViewModel().scrolledToEnd.setValue(true);
        }
    }
}
