/*
 * Covers the profile screen as driven through its views: save, switching to edit mode, archive
 * confirmation, and a Pro user's own details opened from settings. The right-hand icon is reused.
 * In view mode it enters edit mode, and in edit or create mode it saves, which is why the edit
 * tests click it twice. Each change is checked on the test server's stored profiles or account.
 * Screen state is read through the fragment's view model.
 */
package com.welremex.calbelio.ui.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.profile.ProfileViewModel;
import app.ui.dialog.ErrorDialogFragment;

import com.shltelemedicine.smartheartpro.R;

import java.util.List;
import java.util.Map;

import model.enums.RecordAccess;

import org.junit.Test;

import testing.SignedInSteps;

/** The profile screen: view, create, edit, archive and a Pro user's own details. */
public class ProfileTest extends SignedInSteps {

    private ProfileViewModel viewModel() {
        return ((ProfileFragment) fragment()).getViewModel();
    }

    /**
     * All texts inside the message container joined without separators, so it can be compared with
     * a single string resource.
     */
    private String messageShown() {
        return String.join("", texts(view(R.id.profile_message_container)));
    }

    /** A Pro user picks a profile of the list in the perform flow: its profile opens in view mode. */
    private void openProfileOfAPro(String first, String last) {
        // The profile exists on the server before sign-in, so the list loads it.
        addProfile(first, last, "gender", "Female", "pacemaker", false);
        account().professional(true);
        signIn();
        click(R.id.perform_ecg_container);
        waitFor(R.id.profilesListFragment);
        chooseProfile(first + " " + last);
        waitFor(R.id.profileFragment);
    }

    @Test
    public void aNewUserCreatesTheirProfileOnceTheRequiredFieldsAreFilled() {
        signIn();
        click(R.id.perform_ecg_container);
        waitFor(R.id.profileFragment);
        click(R.id.right_first_icon);
        // Saving an empty form only shows the mandatory-fields message.
        assertEquals(activity.getString(R.string.first_name_last_name_gender_pacemaker_are_mandatories), messageShown());
        type(R.id.profile_first_name_et, "Anna");
        type(R.id.profile_last_name_et, "Berg");
        click(R.id.female_id);
        click(R.id.right_first_icon);
        waitUntil("saved", () -> backend.profiles(EMAIL).size() == 1);
        Map<String, Object> saved = backend.profiles(EMAIL).get(0);
        // Pacemaker is never touched here, yet it is saved as false.
        assertEquals(List.of("Anna", "Berg", "Female", false), List.of(saved.get("firstName"), saved.get("lastName"),
                saved.get("gender"), saved.get("pacemaker")));
        // After saving, the screen switches from create to view mode.
        waitUntil("view mode", () -> viewModel().getScreenState().getValue() == RecordAccess.View);
    }

    @Test
    public void editingAProfileSendsItAndTheListShowsIt() {
        openProfileOfAPro("Anna", "Berg");
        // In view mode the right icon carries the tag Edit.
        assertEquals("Edit", view(R.id.right_first_icon).getTag());
        click(R.id.right_first_icon);
        assertEquals(RecordAccess.Edit, viewModel().getScreenState().getValue());
        type(R.id.profile_first_name_et, "Hanna");
        click(R.id.right_first_icon);
        waitUntil("view mode", () -> viewModel().getScreenState().getValue() == RecordAccess.View);
        assertEquals("Hanna", backend.profiles(EMAIL).get(0).get("firstName"));
        click(R.id.left_icon);
        waitFor(R.id.profilesListFragment);
        // Back on the list, names are polled until the reloaded entry reads Hanna Berg.
        waitUntil("new name", () -> profileNames().equals(List.of("Hanna Berg")));
    }

    @Test
    public void archivingAsksForConfirmationThenArchivesTheProfile() {
        openProfileOfAPro("Anna", "Berg");
        click(R.id.profile_archive_btn);
        ErrorDialogFragment dialog = waitForErrorDialog();
        // The confirmation is an error dialog whose listener is the archive one; OK on it archives
        // the profile.
        assertTrue(dialog.listener instanceof app.profile.ArchiveDialogListener);
        click(dialog.getBinding().okButton);
        waitUntil("archived", () -> Boolean.TRUE.equals(backend.profiles(EMAIL).get(0).get("isArchived")));
    }

    @Test
    public void aProUserEditsTheirOwnDetailsFromSettings() {
        account().professional(true).name("Dana", "Levi");
        signIn();
        openFromDrawer(R.id.settings_side_nav_item);
        waitFor(R.id.settingsFragment);
        click(R.id.settings_edit_profile_row);
        waitFor(R.id.profileFragment);
        // The form must show the account's own first name before it is edited.
        waitUntil("details", () -> "Dana".equals(viewModel().getFirstName().getValue()));
        click(R.id.right_first_icon);
        type(R.id.profile_last_name_et, "Cohen");
        click(R.id.right_first_icon);
        waitUntil("account saved", () -> "Cohen".equals(backend.account(EMAIL).lastName));
        // At least one request to users/me must have been made.
        assertNotNull(backend.requests().stream().filter(r -> r.path().equals("users/me")).findFirst().orElse(null));
    }
}
