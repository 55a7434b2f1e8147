/*
 * Opens the language screen from settings and checks that English is checked and shown in bold. It
 * checks that tapping English again keeps the screen open and the app's language English.
 */
package com.welremex.calbelio.ui.changelanguage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.widget.RadioButton;

import com.shltelemedicine.smartheartpro.R;
import com.welremex.calbelio.ui.models.GlobalFunctions;

import model.enums.Language;

import org.junit.Test;

import testing.AppTest;
import testing.MenuSteps;

public class ChangeLanguageTest extends AppTest {

    @Test
    public void theLanguageScreenShowsTheAppsLanguageChosen() {
        MenuSteps.signIn(this);
        openFromDrawer(R.id.settings_side_nav_item);
        waitFor(R.id.settingsFragment);
        click(R.id.settings_language_row);
        waitFor(R.id.changeLanguageFragment);
        RadioButton english = view(R.id.english_rb);
        assertTrue(english.isChecked());
        // The chosen language is marked by a bold typeface as well as by the checked state.
        assertEquals(Typeface.BOLD, english.getTypeface().getStyle());
        // English is the only language the app offers: picking it again changes nothing.
        click(R.id.english_rb);
        assertEquals(R.id.changeLanguageFragment, destination());
        assertEquals(Language.English, GlobalFunctions.INSTANCE.getAppSupportedLanguage());
    }
}
