package com.welremex.calbelio.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.shltelemedicine.smartheartpro.R;

import org.junit.Test;

import testing.AccountSteps;

public class SplashTest extends AccountSteps {

    private long served(String path) {
        return backend.requests().stream().filter(r -> r.path().equals(path) && r.status() == 200).count();
    }

    @Test
    public void aFirstRunGoesToTheWelcomeScreenWithTheInfoLinksCached() {
        launch();
        waitFor(R.id.ixveLiaFragment);
        assertEquals(1, served("info/Staticlinks"));
        assertNotNull(prefs().getStaticLinks());
    }

    @Test
    public void withoutATokenSplashGoesToLogin() {
        setupDone();
        launch();
        waitFor(R.id.loginFragment);
    }

    /**
     * The app is opened again after a login: the stored token logs in silently, the cached links are reused. Once
     * the server has ended the long-term token, the silent login fails and splash goes to login.
     */
    @Test
    public void aValidTokenGoesHomeAndAnEndedOneToLogin() {
        backend.addAccount("anna@example.com", "Secret123!");
        setupDone();
        launch();
        logIn("anna@example.com", "Secret123!");
        waitFor(R.id.homeFragment);
        controller.pause().stop().destroy();

        launch();
        waitFor(R.id.homeFragment);
        assertEquals(1, served("auth/refresh"));
        assertEquals(1, served("info/Staticlinks"));
        controller.pause().stop().destroy();

        backend.revokeLongTermTokens("anna@example.com");
        launch();
        waitFor(R.id.loginFragment);
    }
}
