/*
 * Launches the app through the shared AppTest harness and checks that the first destination shown
 * is the splash fragment.
 */
package com.welremex.calbelio;

import static org.junit.Assert.assertEquals;

import com.shltelemedicine.smartheartpro.R;

import org.junit.Test;

import testing.AppTest;

public class StartTest extends AppTest {

    @Test
    public void appStartsOnTheSplashScreen() {
        launch();
        assertEquals(R.id.splashFragment, destination());
    }
}
