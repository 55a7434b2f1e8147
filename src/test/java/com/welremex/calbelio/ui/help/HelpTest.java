/*
 * Checks the help screen, opened from the drawer after signing in. It must load a page built from
 * the backend base URL, the account's role id and fixed query parameters, and the backend must
 * answer that page with 200.
 */
package com.welremex.calbelio.ui.help;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;

import com.shltelemedicine.smartheartpro.R;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Shadows;

import testing.AppTest;
import testing.MenuSteps;

public class HelpTest extends AppTest {

    @Test
    public void helpLoadsItsPageFromTheInfoLinks() throws Exception {
        MenuSteps.signIn(this);
        openFromDrawer(R.id.help_side_nav_item);
        waitFor(R.id.helpFragment);
        WebView webView = view(R.id.webView);
        waitUntil("the help page", () -> Shadows.shadowOf(webView).getLastLoadedUrl() != null);
        String url = Shadows.shadowOf(webView).getLastLoadedUrl();
        assertEquals(backend.baseUrl() + "general-info/help?roleId=" + backend.account(MenuSteps.EMAIL).roleId()
                + "&lang=en&device=Android&webview=true&dev=false", url);
        // A real request proves that the page exists on the backend, not just that the string
        // matches.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }
}
