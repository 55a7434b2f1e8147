package com.welremex.calbelio;

import static org.junit.Assert.assertEquals;

import androidx.navigation.fragment.NavHostFragment;

import com.shltelemedicine.smartheartpro.R;
import com.welremex.calbelio.ui.MainActivity;

import keystore.AndroidKeyStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsOnTheSplashScreen() {
        AndroidKeyStoreProvider.install();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainFragHost);
        assertEquals(R.id.splashFragment, host.getNavController().getCurrentDestination().getId());
    }
}
