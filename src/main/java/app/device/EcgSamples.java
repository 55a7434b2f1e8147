/*
 * Pairs an int array of lead noise values with a two-dimensional short array of ECG output. Null
 * is rejected for either array, and both are stored as given, not copied.
 */
package app.device;

import kotlin.jvm.internal.Intrinsics;

public final class EcgSamples {
    public final int[] leadsNoise;
    public final short[][] outputEcgData;

    public EcgSamples(int[] leadsNoise, short[][] outputEcgData) {
        Intrinsics.checkNotNullParameter(leadsNoise, "leadsNoise");
        Intrinsics.checkNotNullParameter(outputEcgData, "outputEcgData");
        this.leadsNoise = leadsNoise;
        this.outputEcgData = outputEcgData;
    }
}
