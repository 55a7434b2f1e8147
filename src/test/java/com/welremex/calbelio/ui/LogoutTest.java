package com.welremex.calbelio.ui;

import static org.junit.Assert.assertTrue;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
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

        NavigationView drawer = activity.findViewById(R.id.nav_view);
        MenuItem logout = drawer.getMenu().findItem(R.id.logout_side_nav_item);
        drawer.getMenu().performIdentifierAction(logout.getItemId(), 0);
        waitFor(R.id.loginFragment);
        assertTrue(storedToken() == null || storedToken().isBlank());
    }
}
