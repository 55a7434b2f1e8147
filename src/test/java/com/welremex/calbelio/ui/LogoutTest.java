/*
 * Logs a user in, checks that a token was stored, then logs out from the drawer. It checks that
 * the app returns to login and that the stored token is gone, where either null or blank counts as
 * gone.
 */
package com.welremex.calbelio.ui;

import static org.junit.Assert.assertTrue;

import com.shltelemedicine.smartheartpro.R;

import org.junit.Test;

import testing.AccountSteps;

public class LogoutTest extends AccountSteps {

    @Test
    public void logoutFromTheDrawerGoesToLoginAndForgetsTheToken() {
        backend.addAccount("anna@example.com", "Secret123!");
        setupDone();
        launch();
        logIn("anna@example.com", "Secret123!");
        waitFor(R.id.homeFragment);
        assertTrue(storedToken() != null && !storedToken().isBlank());

        openFromDrawer(R.id.logout_side_nav_item);
        waitFor(R.id.loginFragment);
        assertTrue(storedToken() == null || storedToken().isBlank());
    }
}
