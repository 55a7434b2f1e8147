/*
 * Keeps per-lead noise values, which must be non-null, and optional sample rows; both arrays are
 * stored by reference.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

public final class LeadNoiseData {
    /** Lead noise. */
    public final int[] leadsNoise;
    public final short[][] samples;

    public LeadNoiseData(int[] leadsNoise, short[][] samples) {
        Intrinsics.checkNotNullParameter(leadsNoise, "leadsNoise");
        this.leadsNoise = leadsNoise;
        this.samples = samples;
    }
}
