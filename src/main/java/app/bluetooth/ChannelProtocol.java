/*
 * Declares the operations of a channel: start, stop, reset and close; registering and toggling
 * EcgConfig handlers; queuing data and reading or clearing pending packets; writing a slice of an
 * array; and checks on versions, names and status text.
 */
package app.bluetooth;

import sdk.model.GenderAndSize;

import java.util.ArrayList;

public interface ChannelProtocol {
	void reset();

	void start();

	void close();

	void setListener(GenderAndSize listener);


	void registerHandler(EcgConfig handler);

	void unregisterHandler(EcgConfig handler);

	void setHandler(boolean enabled, EcgConfig handler);

	void clearQueue();

	ArrayList<byte[]> getPendingPackets();

	void stop();

	void queueData(byte[] data);

	boolean writeChunk(byte[] data, int offset, int length);

	boolean isSupportedVersion(short version);

	boolean isValidName(String channelName);

	String bytesToString(byte[] data);

	String getStatus();
}
