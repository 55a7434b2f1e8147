/*
 * Reads a device description back from XML. The XML reader creates the object through the empty
 * constructor and fills its mutable fields from the elements, and callers then read those fields
 * through getters that only return the stored values. The element names match those written by
 * DeviceInfo plus its inherited DeviceId, so a document produced from DeviceInfo maps one-to-one
 * onto these fields. Nothing is validated or converted beyond the reader's own parsing.
 */
package app.device;

import org.simpleframework.xml.Element;

/**
 * Has no superclass, so DeviceId is declared directly here rather than inherited from
 * CalbeLioMessage.
 */
public final class DeviceInfoSnapshot {
    @Element(name = "DeviceId")
    private long calbeLioDeviceId;
    @Element(name = "FirmwareVersion")
    private int firmwareVersion;
    @Element(name = "DeviceVersion")
    private int deviceVersion;
    @Element(name = "HWDigitalVersion")
    private int hardwareDigitalVersion;
    @Element(name = "HWAnalogVersion")
    private int hardwareAnalogVersion;
    @Element(name = "BatteryLevelTurnOn")
    private int batteryLevelTurnOn;
    @Element(name = "BatteryLevelEndOfTx")
    private int batteryLevelEndOfTx;
    @Element(name = "BatteryLevelTurnOff")
    private int batteryLevelTurnOff;
    /**
     * The value is stored exactly as read, with no range check.
     */
    @Element(name = "BatteryPercentage")
    private int batteryPercentage;
    @Element(name = "AttachedBeltSize")
    private int attachedBeltSize;
    @Element(name = "SystemStatus")
    private int systemStatus;
    @Element(name = "EcgPacketSize")
    private int ecgPacketSize;
    @Element(name = "BatteryCriticalLimit")
    private int batteryCriticalLimit;
    /**
     * The field order here differs from DeviceInfo, where the MAC address comes first. Simple XML
     * matches elements by name when reading, so this order does not need to follow the document.
     */
    @Element(name = "BTMacAddress")
    private String macAddress;
    @Element(name = "BTServiceName")
    private String serviceName;
    @Element(name = "BTPinCode")
    private int pinCode;
    /**
     * Only BTCod is optional. When it is absent the field stays null, so getBtCod can return null
     * while every other field holds a read value. Any other missing element makes the read fail.
     */
    @Element(name = "BTCod", required = false)
    private String btCod;
    @Element(name = "ShutdownTimeout")
    private int shutdownTimeout;
    @Element(name = "Backlight")
    private int backlight;
    @Element(name = "LogMode")
    private int logMode;
    @Element(name = "LeadLossDetection")
    private int leadLossDetection;
    @Element(name = "PaceThreshold")
    private int paceThreshold;
    @Element(name = "PaceDetection")
    private int paceDetection;
    @Element(name = "HBTurnOnCount")
    private int turnOnCount;
    @Element(name = "HBEcgMeasurementCount")
    private int ecgMeasurementCount;
    @Element(name = "TIEnableInternalClock")
    private int enableInternalClock;
    @Element(name = "HBEcgDelay")
    private int ecgDelay;
    @Element(name = "HBMultiUserSizeAndGender")
    private int multiUserSizeAndGender;
    @Element(name = "SinglePairingListSize")
    private int singlePairingListSize;
    @Element(name = "MultiPairingListSize")
    private int multiPairingListSize;

    // Instances come from the XML reader, which fills every field after this constructor
    public DeviceInfoSnapshot() {
    }


    /**
     * Each getter returns the field as last set by the reader. Before a read, every int getter
     * returns 0 and every String getter returns null.
     */
    public final int getAttachedBeltSize() {
        return this.attachedBeltSize;
    }

    public final int getBacklight() {
        return this.backlight;
    }

    public final int getBatteryCriticalLimit() {
        return this.batteryCriticalLimit;
    }

    public final int getBatteryLevelEndOfTx() {
        return this.batteryLevelEndOfTx;
    }

    public final int getBatteryLevelTurnOff() {
        return this.batteryLevelTurnOff;
    }

    public final int getBatteryLevelTurnOn() {
        return this.batteryLevelTurnOn;
    }

    public final int getBatteryPercentage() {
        return this.batteryPercentage;
    }

    public final String getBtCod() {
        return this.btCod;
    }

    public final int getDeviceVersion() {
        return this.deviceVersion;
    }

    public final int getEcgDelay() {
        return this.ecgDelay;
    }

    public final int getEcgMeasurementCount() {
        return this.ecgMeasurementCount;
    }

    public final int getEcgPacketSize() {
        return this.ecgPacketSize;
    }

    public final int getEnableInternalClock() {
        return this.enableInternalClock;
    }

    public final int getFirmwareVersion() {
        return this.firmwareVersion;
    }

    public final int getHardwareAnalogVersion() {
        return this.hardwareAnalogVersion;
    }

    public final int getHardwareDigitalVersion() {
        return this.hardwareDigitalVersion;
    }

    public final int getLeadLossDetection() {
        return this.leadLossDetection;
    }

    public final int getLogMode() {
        return this.logMode;
    }

    /**
     * Returns the string as read, with no format check.
     */
    public final String getMacAddress() {
        return this.macAddress;
    }

    public final int getMultiPairingListSize() {
        return this.multiPairingListSize;
    }

    public final int getMultiUserSizeAndGender() {
        return this.multiUserSizeAndGender;
    }

    public final int getPaceDetection() {
        return this.paceDetection;
    }

    public final int getPaceThreshold() {
        return this.paceThreshold;
    }

    public final int getPinCode() {
        return this.pinCode;
    }

    public final String getServiceName() {
        return this.serviceName;
    }

    public final int getShutdownTimeout() {
        return this.shutdownTimeout;
    }

    public final int getSinglePairingListSize() {
        return this.singlePairingListSize;
    }

    /**
     * The id is a long, matching the DeviceId type in CalbeLioMessage.
     */
    public final long getCalbeLioDeviceId() {
        return this.calbeLioDeviceId;
    }

    public final int getSystemStatus() {
        return this.systemStatus;
    }

    public final int getTurnOnCount() {
        return this.turnOnCount;
    }
}
