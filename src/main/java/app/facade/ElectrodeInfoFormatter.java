/*
 * Derives display text and the next screen from the session's user details, and keeps a few
 * session flags. Name and initials fall back to "-" for missing parts. Two settings are read from
 * preferences once and cached in the session. resolveNextStep combines the details, those cached
 * settings and the user's role, and the last methods update the busy state and the interaction
 * time.
 */
package app.facade;

import app.guidance.GuidanceSession;
import app.session.AppSession;
import app.session.UserDetails;
import app.storage.AppPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import model.enums.DisplayedFragment;

import java.util.Locale;

public final class ElectrodeInfoFormatter {
    public final AppPreferences appSharedPreferences;
    public final AppSession stateModel;
    /**
     * Session flags of the ECG guidance wizard.
     */
    public final GuidanceSession guidanceState = new GuidanceSession();

    public ElectrodeInfoFormatter(AppPreferences appSharedPreferences,
                                  AppSession stateModel) {
        this.appSharedPreferences = appSharedPreferences;
        this.stateModel = stateModel;
    }

    /**
     * Does nothing except fail with a NullPointerException when stateModel is null.
     */
    public final void ensureStateModel() {
        stateModel.getClass();
    }

    public String patientName() {
        UserDetails details = stateModel.userDetails;
        String firstName = details != null && details.firstName != null
                ? details.firstName
                : "-";
        String lastName = details != null && details.lastName != null
                ? details.lastName
                : "-";
        String title = details != null && details.salutation != null
                ? details.salutation
                : "";
        // The salutation gets a trailing space only when it is non-blank, so salutation Dr, no
        // first name and last name K give "Dr - K".
        String prefix = StringsKt.isBlank(title) ? "" : title + " ";
        return prefix + firstName + " " + lastName;
    }

    public String patientInitials() {
        UserDetails details = stateModel.userDetails;
        Object firstInitial = details != null && details.firstName != null
                ? details.firstName.length() == 0
                ? null
                : details.firstName.charAt(0)
                : "-";
        // A missing name and an empty one both end up as "-": an empty string yields null in the
        // inner branch, and that null is replaced here.
        firstInitial = firstInitial == null ? "-" : firstInitial;

        Object lastInitial = details != null && details.lastName != null
                ? details.lastName.length() == 0
                ? null
                : details.lastName.charAt(0)
                : "-";
        lastInitial = lastInitial == null ? "-" : lastInitial;

        String initials = "" + firstInitial + lastInitial;
        Locale locale = java.util.Locale.getDefault();
        // Upper-casing uses the default locale, so a first name "ab" and an empty last name give
        // "A-".
        String result = initials.toUpperCase(locale);
        return result;
    }

    public boolean isPatientFlagged() {
        UserDetails details = stateModel.userDetails;
        // Throws NullPointerException when no user details are loaded; resolveNextStep has the
        // same precondition.
        Intrinsics.checkNotNull(details);
        return details.allowSkipGuidanceScreen;
    }

    public boolean isReadyForCheck() {
        Boolean claim = stateModel.canSendEcgViaEmail;
        // The value is read from preferences only on the first call; later calls reuse the session
        // copy even if the preference changes.
        if (claim == null) {
            stateModel.canSendEcgViaEmail =
                    appSharedPreferences.isGuidanceTypeEnabled(stateModel.getUserId());
            claim = stateModel.canSendEcgViaEmail;
            Intrinsics.checkNotNull(claim);
        }
        return claim.booleanValue();
    }

    public boolean isSetupDone() {
        Boolean flag = stateModel.autoSendEcg;
        if (flag == null) {
            // Same lazy caching as isReadyForCheck, here for autoSendEcg.
            stateModel.autoSendEcg = appSharedPreferences.hasSeenFirstTimeScreens();
            flag = stateModel.autoSendEcg;
            Intrinsics.checkNotNull(flag);
        }
        return flag.booleanValue();
    }

    public DisplayedFragment resolveNextStep(boolean isReadyForCheck) {
        UserDetails details = stateModel.userDetails;
        Intrinsics.checkNotNull(details);
        if (details.skipSymptoms) {
            // Here isReadyForCheck() is the cached method, while the bare isReadyForCheck below is
            // the parameter. For example, skipSymptoms true, both flags true, a non-professional
            // role and a false argument give GetReady; skipSymptoms false always gives Symptoms.
            if (isPatientFlagged() && isReadyForCheck()) {
                if (stateModel.getUserRole().isProfessional) {
                    return DisplayedFragment.GetReady;
                }
                return isReadyForCheck
                        ? DisplayedFragment.Ixranix
                        : DisplayedFragment.GetReady;
            }
            return DisplayedFragment.Ixranix;
        }
        return DisplayedFragment.Symptoms;
    }

    /**
     * Flips the session's busy flag; called before and after a device measurement.
     */
    public void toggleLoading() {
        // Flipping rather than setting means calls must come in pairs; an unpaired call leaves the
        // flag inverted until cancelProcess clears it.
        stateModel.isBusy = !stateModel.isBusy;
    }

    /**
     * The user left the recording: the session is no longer busy with the device.
     */
    public void cancelProcess() {
        stateModel.isBusy = false;
    }

    /**
     * A recording step counts as interaction, so the session does not time out meanwhile.
     */
    public void onScreenStepChanged() {
        stateModel.lastInteractionTime = System.currentTimeMillis();
    }
}
