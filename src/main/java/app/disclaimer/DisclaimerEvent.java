/*
 * Defines the events a disclaimer screen gets through DisclaimerViewModel's shared flow: open the
 * terms URL, show or hide loading, or do nothing.
 */
package app.disclaimer;

import kotlin.jvm.internal.Intrinsics;

public abstract class DisclaimerEvent {

    public static final class OpenTerms extends DisclaimerEvent {
        public final String termsUrl;

        public OpenTerms(String termsAndConditionUrl) {
            super();
            Intrinsics.checkNotNullParameter(termsAndConditionUrl, "termsAndConditionUrl");
            this.termsUrl = termsAndConditionUrl;
        }
    }

    public static final class SetLoading extends DisclaimerEvent {
        public final boolean isLoading;

        public SetLoading(boolean isLoading) {
            this.isLoading = isLoading;
        }
    }

    public static final class Idle extends DisclaimerEvent {
        /**
         * Idle carries no data, so one shared instance serves every use.
         */
        public static final Idle INSTANCE = new Idle();
    }
}
