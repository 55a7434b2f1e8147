/*
 * Checks the terms screen reached by a first-run login. The page loads from the backend and
 * answers 200, and agree stays disabled until the web view is scrolled to its end. Agreeing goes
 * home and records in preferences that the first-time screens were seen.
 */
package com.welremex.calbelio.ui.legal.terms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.shltelemedicine.smartheartpro.R;
import com.welremex.calbelio.ui.customviews.ScrollEndWebView;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Shadows;

import testing.AccountSteps;

public class DisclaimerTest extends AccountSteps {

    @Test
    public void theTermsLoadAndAgreeAfterScrollingGoesHome() throws Exception {
        backend.addAccount("anna@example.com", "Secret123!");
        firstRunToLogin();
        logIn("anna@example.com", "Secret123!");
        waitFor(R.id.disclaimerFragment);

        ScrollEndWebView web = view(R.id.webView);
        waitUntil("the terms page", () -> Shadows.shadowOf(web).getLastLoadedUrl() != null);
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        // Only the start and the end of the URL are fixed; the URL itself is the failure message.
        assertTrue(url, url.startsWith(backend.baseUrl()) && url.endsWith("terms_en.html"));
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, page.getResponseCode());
        page.disconnect();

        View agree = view(R.id.disclaimer_agree_button);
        assertEquals(View.VISIBLE, agree.getVisibility());
        assertFalse(agree.isEnabled());
        // to the end of the page (a move past it first, so that reaching the end is a scroll change)
        web.scrollTo(0, web.computeVerticalScrollRange() - web.computeVerticalScrollExtent() + 1);
        // Range minus extent is the last offset: with a range of 2000 and an extent of 800 this is
        // 1200, reached after the move to 1201.
        web.scrollTo(0, web.computeVerticalScrollRange() - web.computeVerticalScrollExtent());
        waitUntil("agree enabled", agree::isEnabled);
        click(R.id.disclaimer_agree_button);
        waitFor(R.id.homeFragment);
        assertTrue(prefs().hasSeenFirstTimeScreens());
    }
}
