/*
 * Defines the set of dialog events as subclasses of one abstract type. Five of them carry no data
 * and are used through a shared instance, while ShowDialog carries the error type and code for the
 * dialog to show.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;

import model.enums.ErrorType;

public abstract class DialogEvent {

    public static final class NeutralEvent extends DialogEvent {

        /**
         * None of these classes overrides equals, so an identity match works only against this
         * shared instance, not a newly constructed one.
         */
        public static final NeutralEvent instance = new NeutralEvent();
    }

    public static final class CancelEvent extends DialogEvent {

        public static final CancelEvent instance = new CancelEvent();
    }

    public static final class ConfirmEvent extends DialogEvent {

        public static final ConfirmEvent instance = new ConfirmEvent();
    }

    public static final class DismissEvent extends DialogEvent {

        public static final DismissEvent instance = new DismissEvent();
    }

    public static final class OkEvent extends DialogEvent {

        public static final OkEvent instance = new OkEvent();
    }

    public static final class ShowDialog extends DialogEvent {

        public final ErrorType dialogType;

        public final String customCode;

        public ShowDialog(ErrorType dialogType, String customCode) {
            super();
            // Both arguments must be non-null; a null throws before any field is set.
            Intrinsics.checkNotNullParameter(dialogType, "dialogType");
            Intrinsics.checkNotNullParameter(customCode, "customCode");
            this.dialogType = dialogType;
            this.customCode = customCode;
        }
    }
}
