package app.bluetooth;

import java.util.List;

/**
 * Called from the Notify and Dispatch runnables, which skip the call when no listener is set.
 */
public interface PacketListener {
	void onStart();

	void onInfo(String infoMessage);

	void onProgress(int progress, int total);

	void onErrorMessage(String errorMessage);

	void onConfigChanged(boolean success);

	void onStopped();

	void onPacketsSent(int packetNumber, List<byte[]> packet, boolean moreToSend);

	void onPacketsReceived(int packetNumber, List<byte[]> packet, boolean lastPacket);

	void onMessage(String message);

	void onHeaderReceived(HybridHeader entityHeader, byte[] channelData, boolean lastPacket);

	// This method is invoked when reading the init packet completes successfully.
	void onInitPacket(String result);

	void onDeviceConfigDone();

	// The device configuration XML (type 4), once its last part has arrived.
	void onDeviceConfig(String deviceConfig);

	// A 4-byte value the device sent on its own (type 23), as decimal text.
	void onDeviceValue(String value);


	void onPacketsBatch(int startIndex, List<byte[]> packets, boolean isEncrypted);

	void onDisconnected();

	void onDeviceReady();

	void onReady();

	/**
	 * Arguments arrive by position; NotifyConfigRunnable's field names differ from these parameter
	 * names.
	 */
	void onConfigData(
			byte[] configData,
			boolean hasHeader,
			boolean hasVersion,
			boolean hasAesKey,
			boolean hasMacAddress,
			boolean hasOemTaCode,
			boolean hasWifiPassword,
			boolean hasWifiSsid,
			boolean hasModelNumber,
			boolean hasCloudUrl
	);
}
