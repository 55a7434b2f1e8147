package app.facade;

public final class EcgPacketListener implements EcgPacketCallback {
    public final EcgFacade recorder;

    public EcgPacketListener(EcgFacade recorder) { this.recorder = recorder; }

    @Override
    public final void onPacketReceived() {
        // Computed before the increment below, so it reflects the packets counted before this one.
        float percentage = recorder.selectedLead / recorder.gainFactor;
        recorder.progressFlow.h(percentage);
        recorder.selectedLead++;
        bf.a_2.a.e(
                "onPacketReceived: " + recorder.selectedLead + ", ecgTotalNumberOfPackets: " + recorder.gainFactor + ", percentage: " + percentage);
    }
}
