/*
 * Opens information from the drawer after signing in and visits about, privacy and disclaimer in
 * turn, pressing back through the dispatcher between them.
 */
package com.welremex.calbelio.ui.information;

import com.shltelemedicine.smartheartpro.R;

import org.junit.Test;

import testing.AppTest;
import testing.MenuSteps;

public class InformationTest extends AppTest {

    @Test
    public void aboutPrivacyAndTermsOpenFromInformation() {
        MenuSteps.signIn(this);
        openFromDrawer(R.id.information_side_nav_item);
        waitFor(R.id.informationFragment);
        click(R.id.first_option);
        waitFor(R.id.aboutFragment);
        // Back must return to information, or the next option could not be clicked.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(R.id.informationFragment);
        click(R.id.second_option);
        waitFor(R.id.privacyFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(R.id.informationFragment);
        click(R.id.third_option);
        waitFor(R.id.disclaimerFragment);
    }
}
