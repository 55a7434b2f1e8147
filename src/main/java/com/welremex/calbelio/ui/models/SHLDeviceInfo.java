/*
 * Immutable, serializable record of a device's firmware and device versions, its id and the
 * attached belt size, all set once by the constructor.
 */
package com.welremex.calbelio.ui.models;

import java.io.Serializable;

public final class SHLDeviceInfo implements Serializable {
	public static final int $stable = 0;
	private final int attachedBeltSize;
	private final int deviceVersion;
	private final int firmwareVersion;
	private final long calbeLioDeviceId;

	/**
	 * Parameter order differs from field order, and three of the four parameters are ints, so
	 * callers must pass values positionally in exactly this order.
	 */
	public SHLDeviceInfo(final int firmwareVersion, final long calbeLioDeviceId, final int deviceVersion, final int attachedBeltSize) {
		this.firmwareVersion = firmwareVersion;
		this.calbeLioDeviceId = calbeLioDeviceId;
		this.deviceVersion = deviceVersion;
		this.attachedBeltSize = attachedBeltSize;

	}


	public final int getAttachedBeltSize() {
		return attachedBeltSize;
	}

	public final int getDeviceVersion() {
		return deviceVersion;
	}

	public final int getFirmwareVersion() {
		return firmwareVersion;
	}

	public final long getCalbeLioDeviceId() {
		return calbeLioDeviceId;
	}


}
