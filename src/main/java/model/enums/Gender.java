/*
 * Maps the profile form's gender choice to a stored integer, a toggle button id and a localized
 * label, with None (-1) meaning nothing is selected.
 */
package model.enums;

import com.welremex.calbelio.application.App;
import com.shltelemedicine.smartheartpro.R;
import kotlin.jvm.internal.Intrinsics;

public enum Gender {
    Male(0),
    Female(1),
    None(-1);

    public final int value;

    Gender(int value) {
        this.value = value;
    }

    /**
     * Returns 0 for Male, 1 for Female and -1 for None.
     */
    public final int getValue() {
        return value;
    }

    /**
     * The id of this value's button in the profile form's toggle group; 0 (no button) for None.
     */
    public final int getButtonId() {
        switch (this) {
            case Male:
                return R.id.male_id;
            case Female:
                return R.id.female_id;
            default:
                return 0;
        }
    }

    /**
     * Builds the label on each call from the application-wide App instance, so it follows the
     * current locale but needs the app to be initialized; None yields an empty string, and a null
     * lookup fails at once through the Kotlin null check.
     */
    @Override
    public final String toString() {
        String value;
        switch (this) {
            case Male:
                App appMale = App.instance;
                value = App.Companion.getApp().getString(R.string.male);
                Intrinsics.checkNotNullExpressionValue(value, "App.app.getString(R.string.male)");

                return value;
            case Female:
                App appFemale = App.instance;
                value = App.Companion.getApp().getString(R.string.female);
                Intrinsics.checkNotNullExpressionValue(value, "App.app.getString(R.string.female)");

                return value;
            default:
                return "";
        }
    }
}
