package model.enums;

import com.shltelemedicine.smartheartpro.R;

public enum YesNoAnswer {
    Yes(0, Boolean.TRUE),
    No(1, Boolean.FALSE),
    /**
     * None carries -1 and a null boxed value, so callers must handle null.
     */
    None(-1, null);

    public final int value;
    public final Boolean boxed;

    YesNoAnswer(int value, Boolean boxed) {
        this.value = value;
        this.boxed = boxed;
    }

    public final int getValue() {
        return value;
    }

    /**
     * The id of this value's button in the profile form's toggle group; 0 (no button) for None.
     */
    public final int getButtonId() {
        switch (this) {
            case Yes:
                return R.id.yes_pacemaker;
            case No:
                return R.id.no_pacemaker;
            default:
                return 0;
        }
    }
}
