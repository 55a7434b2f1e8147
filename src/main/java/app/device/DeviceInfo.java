/*
 * Describes one device's settings and status as an outgoing XML message. It carries identity and
 * versions, battery levels, the BT name, pin and BTCod string, timeouts, pacing and lead-loss
 * settings, counters and pairing-list sizes. The constructor sets every field exactly once after
 * the superclass stores the device id, and all fields are final. DeviceInfoSnapshot declares the
 * same element names with an empty constructor for the reading side.
 */
package app.device;

import kotlin.jvm.internal.Intrinsics;

import org.simpleframework.xml.Element;

public final class DeviceInfo extends CalbeLioMessage {
    @Element(name = "BTMacAddress")
    private final String macAddress;

    @Element(name = "FirmwareVersion")
    private final int firmwareVersion;

    @Element(name = "DeviceVersion")
    private final int deviceVersion;

    @Element(name = "HWDigitalVersion")
    private final int hardwareDigitalVersion;

    @Element(name = "HWAnalogVersion")
    private final int hardwareAnalogVersion;

    @Element(name = "BatteryLevelTurnOn")
    private final int batteryLevelTurnOn;

    @Element(name = "BatteryLevelEndOfTx")
    private final int batteryLevelEndOfTx;

    @Element(name = "BatteryLevelTurnOff")
    private final int batteryLevelTurnOff;

    @Element(name = "BatteryPercentage")
    private final int batteryPercentage;

    @Element(name = "AttachedBeltSize")
    private final int attachedBeltSize;

    @Element(name = "SystemStatus")
    private final int systemStatus;

    @Element(name = "EcgPacketSize")
    private final int ecgPacketSize;

    @Element(name = "BatteryCriticalLimit")
    private final int batteryCriticalLimit;

    @Element(name = "BTServiceName")
    private final String serviceName;

    @Element(name = "BTPinCode")
    private final int pinCode;

    /**
     * This is the only optional element: a document without BTCod can still be read, while every
     * other element here is required. Written messages always carry it, because the constructor
     * never leaves it null.
     */
    @Element(name = "BTCod", required = false)
    private final String btCod;

    @Element(name = "ShutdownTimeout")
    private final int shutdownTimeout;

    @Element(name = "Backlight")
    private final int backlight;

    @Element(name = "LogMode")
    private final int logMode;

    @Element(name = "LeadLossDetection")
    private final int leadLossDetection;

    @Element(name = "PaceThreshold")
    private final int paceThreshold;

    @Element(name = "PaceDetection")
    private final int paceDetection;

    @Element(name = "HBTurnOnCount")
    private final int turnOnCount;

    @Element(name = "HBEcgMeasurementCount")
    private final int ecgMeasurementCount;

    @Element(name = "TIEnableInternalClock")
    private final int enableInternalClock;

    @Element(name = "HBEcgDelay")
    private final int ecgDelay;

    @Element(name = "HBMultiUserSizeAndGender")
    private final int multiUserSizeAndGender;

    @Element(name = "SinglePairingListSize")
    private final int singlePairingListSize;

    @Element(name = "MultiPairingListSize")
    private final int multiPairingListSize;

    /**
     * Takes every value except btCod, positionally. Most parameters are int, so swapping two of
     * them still compiles without error; match each argument to its parameter name.
     */
    public DeviceInfo(long calbeLioDeviceId, String macAddress, int firmwareVersion, int deviceVersion,
                      int hardwareDigitalVersion, int hardwareAnalogVersion, int batteryLevelTurnOn,
                      int batteryLevelEndOfTx, int batteryLevelTurnOff, int batteryPercentage, int attachedBeltSize,
                      int systemStatus, int ecgPacketSize, int batteryCriticalLimit, String serviceName,
                      int pinCode, int shutdownTimeout, int backlight, int logMode, int leadLossDetection,
                      int paceThreshold,  int paceDetection, int turnOnCount, int ecgMeasurementCount,
                      int enableInternalClock, int ecgDelay, int multiUserSizeAndGender, int singlePairingListSize,
                      int multiPairingListSize) {
        // The id is held by CalbeLioMessage and written as its DeviceId element.
        super(calbeLioDeviceId);
        // Only the two strings are checked, and a null macAddress or serviceName throws here
        // before any field is set. The int values cannot be null, and their ranges are not checked
        // anywhere in this constructor.
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        Intrinsics.checkNotNullParameter(serviceName, "serviceName");
        this.macAddress = macAddress;
        this.firmwareVersion = firmwareVersion;
        this.deviceVersion = deviceVersion;
        this.hardwareDigitalVersion = hardwareDigitalVersion;
        this.hardwareAnalogVersion = hardwareAnalogVersion;
        this.batteryLevelTurnOn = batteryLevelTurnOn;
        this.batteryLevelEndOfTx = batteryLevelEndOfTx;
        this.batteryLevelTurnOff = batteryLevelTurnOff;
        this.batteryPercentage = batteryPercentage;
        this.attachedBeltSize = attachedBeltSize;
        this.systemStatus = systemStatus;
        this.ecgPacketSize = ecgPacketSize;
        this.batteryCriticalLimit = batteryCriticalLimit;
        this.serviceName = serviceName;
        this.pinCode = pinCode;
        // btCod ignores the caller and is always this fixed literal, so every DeviceInfo built
        // here writes the same value.
        this.btCod = "001F00";
        this.shutdownTimeout = shutdownTimeout;
        this.backlight = backlight;
        this.logMode = logMode;
        this.leadLossDetection = leadLossDetection;
        this.paceThreshold = paceThreshold;
        this.paceDetection = paceDetection;
        this.turnOnCount = turnOnCount;
        this.ecgMeasurementCount = ecgMeasurementCount;
        this.enableInternalClock = enableInternalClock;
        this.ecgDelay = ecgDelay;
        this.multiUserSizeAndGender = multiUserSizeAndGender;
        this.singlePairingListSize = singlePairingListSize;
        this.multiPairingListSize = multiPairingListSize;
    }
}
