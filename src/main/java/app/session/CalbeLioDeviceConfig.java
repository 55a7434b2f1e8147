/*
 * Holds one device configuration that Simple XML reads from or writes to an element named
 * HBDeviceConfig, with one child element per field. Simple XML creates the object through the
 * no-argument constructor, which seeds every number with -1 and every string with an empty string.
 * It then overwrites the annotated fields from the document. The full constructor builds a value
 * directly in code. No method writes a field after construction: getters expose the values, and
 * toString, hashCode and equals each cover all thirty fields in declaration order, so two configs
 * are equal only when every element matches.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/** Config parameters to setup CalbeLio device. */
@Root(name = "HBDeviceConfig")
public final class CalbeLioDeviceConfig {
    /** Smart heart device id. */
    @Element(name = "DeviceId")
    private long calbeLioDeviceId;

    /** BT MAC address. */
    @Element(name = "BTMacAddress")
    private String macAddress;

    /**
     * This element, the two above and every later one except BTCod keep Simple XML's default
     * required = true. Reading a document that lacks any of those children therefore fails, rather
     * than leaving the -1 seed from the no-argument constructor in place.
     */
    @Element(name = "FirmwareVersion")
    private int firmwareVersion;

    @Element(name = "DeviceVersion")
    private int deviceVersion;

    @Element(name = "HWDigitalVersion")
    private int hardwareDigitalVersion;

    @Element(name = "HWAnalogVersion")
    private int hardwareAnalogVersion;

    /**
     * No field is range-checked. Whatever integer the XML or the caller supplies, including the -1
     * seed, is stored and later returned unchanged.
     */
    @Element(name = "BatteryLevelTurnOn")
    private int batteryLevelTurnOn;

    @Element(name = "BatteryLevelEndOfTx")
    private int batteryLevelEndOfTx;

    @Element(name = "BatteryLevelTurnOff")
    private int batteryLevelTurnOff;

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

    /** BT service name. */
    @Element(name = "BTServiceName")
    private String serviceName;
    /** BT pin code. */
    @Element(name = "BTPinCode")
    private int pinCode;

    /**
     * This is the only optional element. When BTCod is absent, Simple XML leaves this field at the
     * empty string set by the no-argument constructor, so hashCode, which calls btCod.hashCode()
     * directly, still has a non-null value.
     */
    @Element(name = "BTCod", required = false)
    private String btCod;

    @Element(name = "ShutdownTimeout")
    private int shutdownTimeout;
    /** Backlight intensity. */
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

    /**
     * The single and multi pairing list sizes are two independent ints; nothing in this class
     * relates them to each other or checks them against any list.
     */
    @Element(name = "SinglePairingListSize")
    private int singlePairingListSize;

    @Element(name = "MultiPairingListSize")
    private int multiPairingListSize;

    /**
     * Simple XML uses this constructor to create the instance before it injects the fields. The
     * seed values pass the full constructor's non-null checks, and they stay in place for any
     * field the reader does not overwrite; after a successful read, btCod is the only field that
     * can be left this way.
     */
    public CalbeLioDeviceConfig() {
        // Passes thirty arguments in the full constructor's order: -1 for the long id and for
        // every int, and an empty string for macAddress, serviceName and btCod.
        this(-1, "", -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, "", -1, "", -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1);
    }

    /**
     * Copies each argument into its field unchanged. The three String parameters go through
     * Kotlin's checkNotNullParameter, which throws before that field is set when the argument is
     * null, so objects built here have the non-null strings that hashCode dereferences.
     */
    public CalbeLioDeviceConfig(long calbeLioDeviceId, String macAddress, int firmwareVersion, int deviceVersion, int hardwareDigitalVersion,
                                  int hardwareAnalogVersion, int batteryLevelTurnOn, int batteryLevelEndOfTx, int batteryLevelTurnOff, int batteryPercentage, int attachedBeltSize,
                                  int systemStatus, int ecgPacketSize, int batteryCriticalLimit, String serviceName, int pinCode, String btCod, int shutdownTimeout, int backlight, int logMode,
                                  int leadLossDetection, int paceThreshold, int paceDetection, int turnOnCount, int ecgMeasurementCount, int enableInternalClock,
                                  int ecgDelay, int multiUserSizeAndGender, int singlePairingListSize, int multiPairingListSize) {
        this.calbeLioDeviceId = calbeLioDeviceId;
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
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
        Intrinsics.checkNotNullParameter(serviceName, "serviceName");
        this.serviceName = serviceName;
        this.pinCode = pinCode;
        Intrinsics.checkNotNullParameter(btCod, "btCod");
        this.btCod = btCod;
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

    /**
     * Getters hand back the stored values as they are, with no decoding or defaulting; btCod has
     * no getter and is reachable only through toString, equals and hashCode.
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
     * Returns the field's own String reference; String is immutable, so callers cannot alter the
     * stored address through it.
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

    @Override
    public final String toString() {
        // Names all thirty fields, pinCode and btCod included, in declaration order, which is also
        // the full constructor's parameter order; on a default instance every number prints as -1.
        return "CalbeLioDeviceConfig(calbeLioDeviceId=" + this.calbeLioDeviceId + ", macAddress=" + this.macAddress + ", firmwareVersion=" + this.firmwareVersion + ", deviceVersion=" + this.deviceVersion + ", hardwareDigitalVersion=" + this.hardwareDigitalVersion + ", hardwareAnalogVersion=" + this.hardwareAnalogVersion + ", batteryLevelTurnOn=" + this.batteryLevelTurnOn + ", batteryLevelEndOfTx=" + this.batteryLevelEndOfTx + ", batteryLevelTurnOff=" + this.batteryLevelTurnOff + ", batteryPercentage=" + this.batteryPercentage + ", attachedBeltSize=" + this.attachedBeltSize + ", systemStatus=" + this.systemStatus + ", ecgPacketSize=" + this.ecgPacketSize + ", batteryCriticalLimit=" + this.batteryCriticalLimit + ", serviceName=" + this.serviceName + ", pinCode=" + this.pinCode + ", btCod=" + this.btCod + ", shutdownTimeout=" + this.shutdownTimeout + ", backlight=" + this.backlight + ", logMode=" + this.logMode + ", leadLossDetection=" + this.leadLossDetection + ", paceThreshold=" + this.paceThreshold + ", paceDetection=" + this.paceDetection + ", turnOnCount=" + this.turnOnCount + ", ecgMeasurementCount=" + this.ecgMeasurementCount + ", enableInternalClock=" + this.enableInternalClock + ", ecgDelay=" + this.ecgDelay + ", multiUserSizeAndGender=" + this.multiUserSizeAndGender + ", singlePairingListSize=" + this.singlePairingListSize + ", multiPairingListSize=" + this.multiPairingListSize + ')';
    }

    @Override
    public final int hashCode() {
        // Starts from Long.hashCode of the id, which XORs its high and low 32 bits. Each later
        // step multiplies the running value by 31 and adds the next field's hash, and int overflow
        // simply wraps. Integer.hashCode(x) is x itself, so each int field enters as its raw
        // value. Example: id -1 gives (int) 0xFFFFFFFF00000000L, which is 0, so the next step is 0
        // * 31 + macAddress.hashCode().
        int result = Long.hashCode(this.calbeLioDeviceId);
        // Dereferences macAddress without a null check, as the steps for serviceName and btCod
        // also do, so all three strings must be non-null when hashing.
        result = result * 31 + this.macAddress.hashCode();
        result = result * 31 + (Integer.hashCode(this.firmwareVersion));
        result = result * 31 + (Integer.hashCode(this.deviceVersion));
        result = result * 31 + (Integer.hashCode(this.hardwareDigitalVersion));
        result = result * 31 + (Integer.hashCode(this.hardwareAnalogVersion));
        result = result * 31 + (Integer.hashCode(this.batteryLevelTurnOn));
        result = result * 31 + (Integer.hashCode(this.batteryLevelEndOfTx));
        result = result * 31 + (Integer.hashCode(this.batteryLevelTurnOff));
        result = result * 31 + (Integer.hashCode(this.batteryPercentage));
        result = result * 31 + (Integer.hashCode(this.attachedBeltSize));
        result = result * 31 + (Integer.hashCode(this.systemStatus));
        result = result * 31 + (Integer.hashCode(this.ecgPacketSize));
        result = result * 31 + (Integer.hashCode(this.batteryCriticalLimit));
        result = result * 31 + this.serviceName.hashCode();
        result = result * 31 + (Integer.hashCode(this.pinCode));
        result = result * 31 + this.btCod.hashCode();
        result = result * 31 + (Integer.hashCode(this.shutdownTimeout));
        result = result * 31 + (Integer.hashCode(this.backlight));
        result = result * 31 + (Integer.hashCode(this.logMode));
        result = result * 31 + (Integer.hashCode(this.leadLossDetection));
        result = result * 31 + (Integer.hashCode(this.paceThreshold));
        result = result * 31 + (Integer.hashCode(this.paceDetection));
        result = result * 31 + (Integer.hashCode(this.turnOnCount));
        result = result * 31 + (Integer.hashCode(this.ecgMeasurementCount));
        result = result * 31 + (Integer.hashCode(this.enableInternalClock));
        result = result * 31 + (Integer.hashCode(this.ecgDelay));
        result = result * 31 + (Integer.hashCode(this.multiUserSizeAndGender));
        result = result * 31 + (Integer.hashCode(this.singlePairingListSize));
        result = result * 31 + (Integer.hashCode(this.multiPairingListSize));
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        // Same-reference shortcut first. The instanceof test then also rejects null, and because
        // the class is final, no subclass can make equality asymmetric.
        if (this == other) {
            return true;
        } else if (!(other instanceof CalbeLioDeviceConfig)) {
            return false;
        } else {
            CalbeLioDeviceConfig that = (CalbeLioDeviceConfig) other;
            // Compares fields in the same order as hashCode and returns false at the first
            // difference. Numbers are compared with ==, and the three strings use
            // Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals.
            // Every field that feeds hashCode is compared here, so equal objects always get equal
            // hashes.
            if (this.calbeLioDeviceId != that.calbeLioDeviceId) {
                return false;
            } else if (!Intrinsics.areEqual(this.macAddress, that.macAddress)) {
                return false;
            } else if (this.firmwareVersion != that.firmwareVersion) {
                return false;
            } else if (this.deviceVersion != that.deviceVersion) {
                return false;
            } else if (this.hardwareDigitalVersion != that.hardwareDigitalVersion) {
                return false;
            } else if (this.hardwareAnalogVersion != that.hardwareAnalogVersion) {
                return false;
            } else if (this.batteryLevelTurnOn != that.batteryLevelTurnOn) {
                return false;
            } else if (this.batteryLevelEndOfTx != that.batteryLevelEndOfTx) {
                return false;
            } else if (this.batteryLevelTurnOff != that.batteryLevelTurnOff) {
                return false;
            } else if (this.batteryPercentage != that.batteryPercentage) {
                return false;
            } else if (this.attachedBeltSize != that.attachedBeltSize) {
                return false;
            } else if (this.systemStatus != that.systemStatus) {
                return false;
            } else if (this.ecgPacketSize != that.ecgPacketSize) {
                return false;
            } else if (this.batteryCriticalLimit != that.batteryCriticalLimit) {
                return false;
            } else if (!Intrinsics.areEqual(this.serviceName, that.serviceName)) {
                return false;
            } else if (this.pinCode != that.pinCode) {
                return false;
            } else if (!Intrinsics.areEqual(this.btCod, that.btCod)) {
                return false;
            } else if (this.shutdownTimeout != that.shutdownTimeout) {
                return false;
            } else if (this.backlight != that.backlight) {
                return false;
            } else if (this.logMode != that.logMode) {
                return false;
            } else if (this.leadLossDetection != that.leadLossDetection) {
                return false;
            } else if (this.paceThreshold != that.paceThreshold) {
                return false;
            } else if (this.paceDetection != that.paceDetection) {
                return false;
            } else if (this.turnOnCount != that.turnOnCount) {
                return false;
            } else if (this.ecgMeasurementCount != that.ecgMeasurementCount) {
                return false;
            } else if (this.enableInternalClock != that.enableInternalClock) {
                return false;
            } else if (this.ecgDelay != that.ecgDelay) {
                return false;
            } else if (this.multiUserSizeAndGender != that.multiUserSizeAndGender) {
                return false;
            } else if (this.singlePairingListSize != that.singlePairingListSize) {
                return false;
            } else {
                // Reached only when the other twenty-nine fields match, so this last field alone
                // decides the result.
                return this.multiPairingListSize == that.multiPairingListSize;
            }
        }
    }

}
