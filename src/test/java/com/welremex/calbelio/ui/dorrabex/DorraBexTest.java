/*
 * Checks the ECG result screen for an ECG placed straight into the backend with EcgSteps. Each
 * test creates an account with a profile, stores one ECG with a heart rate, symptom codes and a
 * comment, and opens the newest result. The tests then read the symptoms, comment, measurements,
 * findings and electrode cards, open the rhythm strip full screen, compare what a non-professional
 * account sees, and leave through the perform-again button. text reads a TextView inside one card.
 */
package com.welremex.calbelio.ui.dorrabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.shltelemedicine.smartheartpro.R;

import java.util.List;

import org.junit.Test;

import testing.AppTest;
import testing.EcgSteps;

public class DorraBexTest extends AppTest {

    /**
     * The lookup is scoped to the card's view, so an inner id such as sub_title_tv that recurs in
     * several cards resolves to the one in the given card.
     */
    private String text(int cardId, int textId) {
        return ((TextView) view(cardId).findViewById(textId)).getText().toString();
    }

    @Test
    public void theResultShowsTheEcgsCardsMeasurementsAndFindings() {
        String profileId = EcgSteps.accountWithProfile(backend);
        // The professional flag is set before the result opens; the third test shows the same kind
        // of ECG without it, with the findings hidden.
        backend.account(EcgSteps.EMAIL).professional(true);
        // Symptom codes "1" and "3" come back on the symptoms card as two labels joined by a comma
        // and a space.
        EcgSteps.storeEcg(backend, profileId, 120, List.of("1", "3"), "after climbing stairs");
        EcgSteps.openNewestResult(this);
        assertEquals("Palpitations, Shortness of breath", text(R.id.symptoms_ecg_view, R.id.sub_title_tv));
        assertEquals("after climbing stairs", text(R.id.comment_ecg_view, R.id.sub_title_tv));
        View heartRate = view(R.id.measurements_ecg_view).findViewById(R.id.hr_value);
        assertEquals(View.VISIBLE, heartRate.getVisibility());
        assertEquals("120", ((TextView) heartRate.findViewById(R.id.num_value_tv)).getText().toString());
        TableLayout findings = view(R.id.findings_ecg_view).findViewById(R.id.table);
        // Two rows with the finding at index 1, so row 0 is something other than a finding.
        assertEquals(2, findings.getChildCount());
        TableRow finding = (TableRow) findings.getChildAt(1);
        assertEquals("Fast heart rate", ((TextView) finding.getChildAt(0)).getText().toString());
        assertEquals("Rate", ((TextView) finding.getChildAt(1)).getText().toString());
        View rightArm = view(R.id.electrode_ecg_view).findViewById(R.id.ra);
        assertEquals(activity.getColor(R.color.electrode_in_contact), ((ColorDrawable) rightArm.getBackground()).getColor());
    }

    @Test
    public void theRhythmStripOpensFullScreen() {
        String profileId = EcgSteps.accountWithProfile(backend);
        EcgSteps.storeEcg(backend, profileId, 70, List.of(), "");
        EcgSteps.openNewestResult(this);
        click(R.id.ecg_container);
        waitFor(R.id.fullScreenDorraBexFragment);
        PhotoView photo = view(R.id.combined);
        BitmapDrawable image = (BitmapDrawable) photo.getDrawable();
        assertNotNull(image);
        assertEquals(600, image.getBitmap().getWidth());
    }

    @Test
    public void withoutAProfessionalAccountOnlyTheHeartRateIsShown() {
        String profileId = EcgSteps.accountWithProfile(backend);
        EcgSteps.storeEcg(backend, profileId, 120, List.of(), "");
        EcgSteps.openNewestResult(this);
        View measurements = view(R.id.measurements_ecg_view);
        assertEquals(View.VISIBLE, measurements.findViewById(R.id.hr_value).getVisibility());
        assertEquals(View.GONE, measurements.findViewById(R.id.pr_value).getVisibility());
        // Only the findings card's first child is checked, and it is hidden for a non-professional
        // account.
        assertEquals(View.GONE, ((ViewGroup) view(R.id.findings_ecg_view)).getChildAt(0).getVisibility());
    }

    @Test
    public void performAgainLeavesTheResultForHome() {
        String profileId = EcgSteps.accountWithProfile(backend);
        EcgSteps.storeEcg(backend, profileId, 70, List.of(), "");
        EcgSteps.openNewestResult(this);
        // Reaching home is the whole check; nothing is asserted about the result afterwards.
        click(R.id.mobile_compare_btn);
        waitFor(R.id.homeFragment);
    }
}
