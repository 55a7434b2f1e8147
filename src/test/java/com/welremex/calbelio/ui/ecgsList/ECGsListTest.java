/*
 * Checks a profile's ECG list through the UI. Two ECGs stored in the backend appear newest first
 * under a count line, and a tapped row opens the result screen. A profile with no ECGs gets an
 * error dialog with the no-ECGs text and an empty list.
 */
package com.welremex.calbelio.ui.ecgsList;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.ErrorDialogFragment;

import backend.Backend;

import com.shltelemedicine.smartheartpro.R;

import java.util.List;

import org.junit.Test;

import testing.AppTest;
import testing.EcgSteps;

public class ECGsListTest extends AppTest {

    @Test
    public void theListShowsTheProfilesEcgsNewestFirstAndOpensTheChosenOne() throws Exception {
        String profileId = EcgSteps.accountWithProfile(backend);
        Backend.Ecg older = EcgSteps.storeEcg(backend, profileId, 70, List.of(), "");
        // The pause of over a second keeps the two ECGs' times apart, so the row order checked
        // below follows from their dates.
        Thread.sleep(1100);
        Backend.Ecg newer = EcgSteps.storeEcg(backend, profileId, 70, List.of(), "");
        EcgSteps.logIn(this);
        click(R.id.view_ecg_container);
        waitFor(R.id.viewECGsListFragment);
        RecyclerView list = view(R.id.ecgs_rv);
        waitUntil("two rows", () -> list.getChildCount() == 2);
        assertEquals(activity.getString(R.string.in_list, "2"), ((TextView) view(R.id.ecg_in_list_tv)).getText()
                .toString());
        assertEquals(newer.dateTime, ((TextView) list.getChildAt(0).findViewById(R.id.ecg_date_tv)).getText().toString());
        assertEquals(older.dateTime, ((TextView) list.getChildAt(1).findViewById(R.id.ecg_date_tv)).getText().toString());
        // The older row, at index 1, is tapped to show that any row opens the result, not only the
        // first.
        click(list.getChildAt(1));
        waitFor(R.id.DorraBexFragment);
    }

    @Test
    public void aProfileWithoutEcgsShowsTheEmptyDialog() {
        EcgSteps.accountWithProfile(backend);
        EcgSteps.logIn(this);
        click(R.id.view_ecg_container);
        waitFor(R.id.viewECGsListFragment);
        waitUntil("the empty dialog", () -> fragment().getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ErrorDialogFragment && f.getView() != null));
        // Index 0 relies on the empty dialog being the only child fragment.
        ErrorDialogFragment dialog = (ErrorDialogFragment) fragment().getChildFragmentManager().getFragments().get(0);
        assertEquals(activity.getString(R.string.you_have_no_ecgs_to_view),
                dialog.getBinding().bodyText.getText().toString());
        assertEquals(0, ((RecyclerView) view(R.id.ecgs_rv)).getChildCount());
    }
}
