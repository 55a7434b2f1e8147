/*
 * Checks the About screen's rows against device info saved in preferences. With info saved before
 * sign-in, the rows show the app version, build, the two numbers and a type name. Without info
 * they stay empty. Reopening the screen after info is saved shows it.
 */
package com.welremex.calbelio.ui.about;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.shltelemedicine.smartheartpro.R;
import com.welremex.calbelio.ui.models.SHLDeviceInfo;

import org.junit.Test;

import testing.AppTest;
import testing.MenuSteps;

public class AboutTest extends AppTest {

    /**
     * Reads the text of a TextView by ID from the current screen.
     */
    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void aboutShowsTheAppVersionAndTheStoredDevice() {
        // Saved before sign-in. The asserts show the first argument as the build, the third as the
        // first value, the second as the second value, and a fourth argument of 255 as "Calbelio
        // Pro".
        MenuSteps.preferences().saveDeviceInfo(new SHLDeviceInfo(31, 4711L, 2, 255));
        MenuSteps.signIn(this);
        openFromDrawer(R.id.information_side_nav_item);
        waitFor(R.id.informationFragment);
        click(R.id.first_option);
        waitFor(R.id.aboutFragment);
        assertEquals("3.0.0", text(R.id.about_version_value));
        assertEquals("31", text(R.id.about_build_value));
        assertEquals("2", text(R.id.about_first_value));
        assertEquals("4711", text(R.id.about_second_value));
        assertEquals("Calbelio Pro", text(R.id.about_type_value));
    }

    @Test
    public void withoutADeviceTheRowsStayEmptyUntilOneIsStored() {
        MenuSteps.signIn(this);
        openFromDrawer(R.id.information_side_nav_item);
        waitFor(R.id.informationFragment);
        click(R.id.first_option);
        waitFor(R.id.aboutFragment);
        assertEquals("", text(R.id.about_type_value));
        assertEquals("", text(R.id.about_second_value));
        // Going back and reopening after saving shows the new info, so the screen reads the stored
        // info each time it opens; a fourth argument of 1 shows "Calbelio".
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(R.id.informationFragment);
        MenuSteps.preferences().saveDeviceInfo(new SHLDeviceInfo(31, 99L, 2, 1));
        click(R.id.first_option);
        waitFor(R.id.aboutFragment);
        assertEquals("Calbelio", text(R.id.about_type_value));
        assertEquals("99", text(R.id.about_second_value));
    }
}
