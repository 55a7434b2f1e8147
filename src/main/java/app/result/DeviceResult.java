package app.result;

/**
 * What an ECG request to the device ends with: the recorded ECG (EcgResult) or, when the device
 * refused to record, the electrode status it sent instead (ElectrodeStatus).
 */
public interface DeviceResult {
}
