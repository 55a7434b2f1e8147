// Stand-in for com.daasuu:BubbleLayout's ArrowDirection (that library is not served). Written from the app's
// callers: the sides an arrow of a BubbleLayout can point to; `value` is the number the layout XML attribute
// bl_arrowDirection carries.
package com.daasuu.bl;

public enum ArrowDirection {
    LEFT(0),
    RIGHT(1),
    TOP(2),
    BOTTOM(3),
    BOTTOM_RIGHT(4);

    private final int value;

    ArrowDirection(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ArrowDirection fromInt(int value) {
        for (ArrowDirection direction : values()) {
            if (direction.value == value) {
                return direction;
            }
        }
        return LEFT;
    }
}
