/*
 * Maps the profile form's size choice (S to XL) to a stored integer, a toggle button id and a
 * localized label, and parses size labels back into values; None (-1) means nothing is selected.
 */
package model.enums;

import com.welremex.calbelio.application.App;
import com.shltelemedicine.smartheartpro.R;
import kotlin.jvm.internal.Intrinsics;

public enum Size2 {
    S(0),
    M(1),
    L(2),
    XL(3),
    None(-1);

    public final int value;

    Size2(int value) {
        this.value = value;
    }

    /**
     * Returns 0 to 3 from S to XL, or -1 for None.
     */
    public final int getValue() {
        return value;
    }

    /**
     * The id of this value's button in the profile form's toggle group; 0 (no button) for None.
     */
    public final int getButtonId() {
        switch (this) {
            case S:
                return R.id.small_size;
            case M:
                return R.id.medium_size;
            case L:
                return R.id.large_size;
            case XL:
                return R.id.extra_large_size;
            default:
                return 0;
        }
    }

    /**
     * Reads the label from the App instance on each call, so the app must be initialized; None
     * yields an empty string.
     */
    @Override
    public final String toString() {
        String value;
        switch (this) {
            case S:
                App appS = App.instance;
                value = App.Companion.getApp().getString(R.string.small);
                Intrinsics.checkNotNullExpressionValue(value, "App.app.getString(R.string.small)");

                return value;
            case M:
                App appM = App.instance;
                value = App.Companion.getApp().getString(R.string.medium);
                Intrinsics.checkNotNullExpressionValue(value, "App.app.getString(R.string.medium)");

                return value;
            case L:
                App appL = App.instance;
                value = App.Companion.getApp().getString(R.string.large);
                Intrinsics.checkNotNullExpressionValue(value, "App.app.getString(R.string.large)");

                return value;
            case XL:
                App appXl = App.instance;
                value = App.Companion.getApp().getString(R.string.extra_large);
                Intrinsics.checkNotNullExpressionValue(value, "App.app.getString(R.string.extra_large)");

                return value;
            default:
                return "";
        }
    }
    /**
     * Turns a case-sensitive size label back into a Size2; it never returns None.
     */
    public static final class SizeParser {

        // Unknown or null labels fall back to S
        public static Size2 fromLabel(String label) {
            String str = label;
            // Hash codes are checked first and equals() then confirms the label: 'X' is 88 and 'L'
            // is 76, so "XL" hashes to 88*31+76 = 2804 and maps to XL, while "xl" hashes
            // differently and becomes S; another string sharing one of these hashes also fails
            // equals() and becomes S.
            return str == null
                    ? Size2.S
                    : str.hashCode() == 2804
                    ? (str.equals("XL") ? Size2.XL : Size2.S)
                    : (str.hashCode() == 76
                    ? (str.equals("L") ? Size2.L : Size2.S)
                    : (str.hashCode() == 77
                    ? (str.equals("M") ? Size2.M : Size2.S)
                    : (str.hashCode() == 83 && str.equals("S")
                    ? Size2.S
                    : Size2.S)));
        }

    }
}
