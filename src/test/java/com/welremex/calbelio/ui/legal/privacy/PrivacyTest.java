/*
 * Opens privacy from the information screen after signing in. Checks that the web view loads the
 * English privacy page from the backend and that the page answers 200.
 */
package com.welremex.calbelio.ui.legal.privacy;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;

import com.shltelemedicine.smartheartpro.R;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Shadows;

import testing.AppTest;
import testing.MenuSteps;

public class PrivacyTest extends AppTest {

    @Test
    public void privacyLoadsItsPageFromTheInfoLinks() throws Exception {
        MenuSteps.signIn(this);
        openFromDrawer(R.id.information_side_nav_item);
        waitFor(R.id.informationFragment);
        click(R.id.second_option);
        waitFor(R.id.privacyFragment);
        WebView webView = view(R.id.webView);
        // The URL may load after the screen appears, so the test waits until the shadow has
        // recorded one.
        waitUntil("the privacy page", () -> Shadows.shadowOf(webView).getLastLoadedUrl() != null);
        String url = Shadows.shadowOf(webView).getLastLoadedUrl();
        assertEquals(backend.baseUrl() + "pages/privacy_en.html", url);
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }
}
