/*
 * Checks the profile view model's validate rules directly, by setting its LiveData fields and
 * reading the error flags, plus two flows through the screen. validate is called again after each
 * change, since each flag is read from the latest call. The birth date test drives the picker
 * dialog, checks its limit and follows the chosen date until the server stores it.
 */
package com.welremex.calbelio.ui.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import app.profile.ProfileViewModel;
import app.ui.dialog.DatePickerDialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.shltelemedicine.smartheartpro.R;

import java.util.Calendar;
import java.util.List;

import model.enums.Gender;
import model.enums.Size2;
import model.enums.YesNoAnswer;

import org.junit.Test;

import testing.EcgSteps;
import testing.SignedInSteps;

/** The rules of the profile form: required fields, the belt size of a recorded profile, the birth date. */
public class ProfileFormTest extends SignedInSteps {

    /**
     * Signs in and taps perform ECG, which for this account goes straight to the profile form;
     * that form's view model is returned.
     */
    private ProfileViewModel openNewProfile() {
        signIn();
        click(R.id.perform_ecg_container);
        waitFor(R.id.profileFragment);
        return ((ProfileFragment) fragment()).getViewModel();
    }

    /**
     * Sets just the fields validate requires, so a form filled this way is valid.
     */
    private void fill(ProfileViewModel vm) {
        vm.getFirstName().setValue("Anna");
        vm.getLastName().setValue("Berg");
        vm.getGender().setValue(Gender.Female);
        vm.getPacemaker().setValue(YesNoAnswer.No);
    }

    @Test
    public void namesGenderAndPacemakerAreRequiredAndAMissingLastNameMarksItsField() {
        ProfileViewModel vm = openNewProfile();
        fill(vm);
        assertTrue(vm.validate());
        assertNull(vm.getMessages().getValue());
        // YesNoAnswer.None counts as no answer.
        vm.getPacemaker().setValue(YesNoAnswer.None);
        assertFalse(vm.validate());
        assertTrue(vm.getPacemakerError().getValue());
        vm.getPacemaker().setValue(YesNoAnswer.Yes);
        vm.getGender().setValue(Gender.None);
        assertFalse(vm.validate());
        // The flags are recomputed by each validate: gender is now flagged, and the pacemaker flag
        // raised by the previous call is cleared because Yes is a valid answer.
        assertEquals(List.of(true, false), List.of(vm.getGenderError().getValue(), vm.getPacemakerError().getValue()));
        vm.getGender().setValue(Gender.Male);
        vm.getLastName().setValue("");
        assertFalse(vm.validate());
        // A missing last name is reported through messages; the layout's error is polled rather
        // than asserted at once.
        assertNotNull(vm.getMessages().getValue());
        TextInputLayout lastName = view(R.id.profile_last_name_layout);
        waitUntil("last name error", () -> lastName.getError() != null);
    }

    @Test
    public void aProfileWithARecordedEcgNeedsABeltSize() {
        // A stored profile with belt size M and a recorded ECG, opened as a Pro user from the
        // list.
        String id = addProfile("Anna", "Berg", "gender", "Female", "pacemaker", false, "beltSize", "M");
        EcgSteps.storeEcg(backend, id, 70, List.of(), "");
        account().professional(true);
        signIn();
        click(R.id.perform_ecg_container);
        waitFor(R.id.profilesListFragment);
        chooseProfile("Anna Berg");
        waitFor(R.id.profileFragment);
        ProfileViewModel vm = ((ProfileFragment) fragment()).getViewModel();
        assertTrue(vm.validate());
        // Once the profile has an ECG, a belt size of None fails validation.
        vm.getBeltSize().setValue(Size2.None);
        assertFalse(vm.validate());
        assertTrue(vm.getBeltSizeError().getValue());
    }

    @Test
    public void theBirthDatePickerStopsEighteenYearsBackAndTheDateIsSaved() {
        ProfileViewModel vm = openNewProfile();
        click(R.id.date_picker_field);
        // One-element array so the lambda can keep the dialog it finds; only a dialog whose view
        // exists is taken.
        DatePickerDialogFragment[] picker = new DatePickerDialogFragment[1];
        waitUntil("date picker", () -> {
            for (Fragment f : fragment().getChildFragmentManager().getFragments()) {
                if (f instanceof DatePickerDialogFragment && f.getView() != null) {
                    picker[0] = (DatePickerDialogFragment) f;
                }
            }
            return picker[0] != null;
        });
        DatePicker datePicker = picker[0].getBinding().datePicker;
        Calendar tenYearsAgo = Calendar.getInstance();
        tenYearsAgo.add(Calendar.YEAR, -10);
        // Ten years back is past the picker's limit, so it clamps: in year Y, asking for Y minus
        // 10 leaves the year at Y minus 18.
        datePicker.updateDate(tenYearsAgo.get(Calendar.YEAR), 0, 1);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 18, datePicker.getYear());
        // Calendar months start at 0, so MAY is month 4 and the saved date reads 1980-05-01.
        datePicker.updateDate(1980, Calendar.MAY, 1);
        click(picker[0].getBinding().okButton);
        waitUntil("birth date", () -> vm.getBirthDate() != null);
        assertFalse(vm.getBirthDateText().getValue().isEmpty());
        // Required fields are filled before saving; otherwise validate would refuse the save.
        fill(vm);
        click(R.id.right_first_icon);
        waitUntil("saved", () -> backend.profiles(EMAIL).size() == 1);
        assertTrue(((String) backend.profiles(EMAIL).get(0).get("birthDate")).startsWith("1980-05-01"));
    }
}
