/*
 * Fills the test server with profiles for a Pro account and checks how the list screen orders,
 * filters and opens them. Names are read with profileNames and polled until they match, since
 * loading and filtering finish after the action that triggers them. Search is set on the
 * SearchView without submitting, and tabs are switched with their menu items.
 */
package com.welremex.calbelio.ui.profiles.profileslist;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.shltelemedicine.smartheartpro.R;

import java.util.List;

import model.enums.RecordAccess;

import org.junit.Test;

import com.welremex.calbelio.ui.profiles.ProfileFragment;

import testing.EcgSteps;
import testing.SignedInSteps;

/** The profiles list of a Pro user: the server's profiles sorted, search, tabs, add and choose. */
public class ProfilesListTest extends SignedInSteps {

    private void openList() {
        account().professional(true);
        signIn();
        click(R.id.perform_ecg_container);
        waitFor(R.id.profilesListFragment);
    }

    /**
     * Passing false sets the query without submitting, so the list must filter as the text
     * changes.
     */
    private void search(String text) {
        ((SearchView) view(R.id.search_view)).setQuery(text, false);
    }

    @Test
    public void theListShowsTheServersProfilesSortedAndFiltersThemBySearchAndTab() {
        // Added out of order; Bob Stone is archived and must stay off the main tab.
        addProfile("Carl", "Moss", "reference", "x");
        addProfile("Anna", "Berg", "reference", "R-17");
        addProfile("Dora", "Annis");
        addProfile("Bob", "Stone", "isArchived", true);
        openList();
        // Expected order is Anna Berg, Carl Moss, Dora Annis, alphabetical by the full name as
        // shown.
        waitUntil("profiles", () -> profileNames().equals(List.of("Anna Berg", "Carl Moss", "Dora Annis")));
        // Mixed case matches both Anna and Annis, so search ignores case and matches inside names.
        search("aNn");
        waitUntil("search by name", () -> profileNames().equals(List.of("Anna Berg", "Dora Annis")));
        // r-1 matches only Anna's reference R-17; Carl's reference x does not.
        search("r-1");
        waitUntil("search by reference", () -> profileNames().equals(List.of("Anna Berg")));
        // The query is cleared first, so the archive tab shows every archived profile.
        search("");
        click(R.id.sort_archive_item);
        waitUntil("archive tab", () -> profileNames().equals(List.of("Bob Stone")));
    }

    @Test
    public void addOpensTheProfileScreenToCreateAProfile() {
        openList();
        // The add button is polled until visible before it is clicked.
        waitUntil("add button", () -> view(R.id.add_profile_btn).getVisibility() == View.VISIBLE);
        click(R.id.add_profile_btn);
        waitFor(R.id.profileFragment);
        assertEquals(RecordAccess.Create, ((ProfileFragment) fragment()).getViewModel().getScreenState().getValue());
    }

    @Test
    public void aChosenProfileOpensAndGoesOnToTheEcgStepsWhoseHomeIconReturnsHome() {
        addProfile("Anna", "Berg", "gender", "Female", "pacemaker", false);
        openList();
        chooseProfile("Anna Berg");
        waitFor(R.id.profileFragment);
        assertEquals(RecordAccess.View, ((ProfileFragment) fragment()).getViewModel().getScreenState().getValue());
        // In view mode profile_save_btn moves on to the symptoms step.
        click(R.id.profile_save_btn);
        waitFor(R.id.symptomsFragment);
        assertEquals("Home", view(R.id.right_first_icon).getTag());
        click(R.id.right_first_icon);
        waitFor(R.id.homeFragment);
    }

    @Test
    public void mostRecentPutsTheLatestEcgFirstAndProfilesWithoutEcgsLast() throws InterruptedException {
        addProfile("Dora", "Lee");
        EcgSteps.storeEcg(backend, addProfile("Anna", "Berg"), 70, List.of(), "");
        // Over a second between the two stored ECGs, so Carl's is clearly the later one.
        Thread.sleep(1100);
        EcgSteps.storeEcg(backend, addProfile("Carl", "Moss"), 70, List.of(), "");
        openList();
        click(R.id.sort_most_recent_item);
        // Most recent ECG first; Dora Lee, with none, comes last.
        waitUntil("most recent", () -> profileNames().equals(List.of("Carl Moss", "Anna Berg", "Dora Lee")));
    }
}
