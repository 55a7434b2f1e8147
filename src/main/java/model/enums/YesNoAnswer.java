package model.enums;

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
}
