/*
 * Reports ECG transfer progress for each received packet by publishing counter over total to the
 * facade's progress flow, then counting the packet and logging the figures.
 */
package app.facade;

import timber.log.Timber;

public final class EcgPacketListener implements EcgPacketCallback {
    public final EcgFacade recorder;

    public EcgPacketListener(EcgFacade recorder) { this.recorder = recorder; }

    @Override
    public final void onPacketReceived() {
        float percentage = recorder.packetCounter / recorder.ecgTotalNumberOfPackets;
        recorder.progressFlow.setValue(percentage);
        recorder.packetCounter++;
        Timber.Forest.v(
                "onPacketReceived: " + recorder.packetCounter + ", ecgTotalNumberOfPackets: " + recorder.ecgTotalNumberOfPackets + ", percentage: " + percentage);

    }
}
