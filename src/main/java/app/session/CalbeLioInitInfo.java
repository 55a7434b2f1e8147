/*
 * Maps the device's initialization record, an XML root named HBInit read through Simple XML
 * annotations, onto typed fields. Every value is exposed through a getter, and ecgChipResolution
 * is the only one that also has a setter. AppSession holds one instance and delegates each of its
 * device getters to it. equals, hashCode and toString all cover the same fourteen fields, so
 * adding or removing a field means updating all three.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import util.HashCodeUtils;

@Root(name = "HBInit")
public final class CalbeLioInitInfo {
    /**
     * The device ID is the only long field, and it is compared and hashed as a long.
     */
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

    @Element(name = "BatteryPercentage")
    private int batteryPercentage;

    @Element(name = "AttachedBeltSize")
    private int attachedBeltSize;

    @Element(name = "SystemStatus")
    private int systemStatus;

    @Element(name = "EcgPacketSize")
    private int ecgPacketSize;

    /**
     * The XML element HBMultiUserSizeAndGender is stored as a single int, and this class does not
     * split it into parts.
     */
    @Element(name = "HBMultiUserSizeAndGender")
    private int genderAndSize;

    /**
     * This is the only element marked required = false, so a record without TIEcgChipResolution
     * can still be read. It is boxed so that it can also hold null.
     */
    @Element(name = "TIEcgChipResolution", required = false)
    private Integer ecgChipResolution;

    /**
     * The no-argument constructor gives deserialization, and the mock setup in AppSession, an
     * instance holding the -1 defaults.
     */
    public CalbeLioInitInfo() {
        this(0);
    }

    // Every value starts as -1 until the device reports it.
    public CalbeLioInitInfo(int ignored) {
        calbeLioDeviceId = -1;
        firmwareVersion = -1;
        deviceVersion = -1;
        hardwareDigitalVersion = -1;
        hardwareAnalogVersion = -1;
        batteryLevelTurnOn = -1;
        batteryLevelEndOfTx = -1;
        batteryLevelTurnOff = -1;
        batteryPercentage = -1;
        attachedBeltSize = -1;
        systemStatus = -1;
        ecgPacketSize = -1;
        genderAndSize = -1;
        // ecgChipResolution starts as a boxed -1. It becomes null only if null is written into it,
        // for example through setEcgChipResolution(null).
        ecgChipResolution = -1;
    }

    public final int getAttachedBeltSize() {
        return attachedBeltSize;
    }

    public final int getBatteryLevelEndOfTx() {
        return batteryLevelEndOfTx;
    }

    public final int getBatteryLevelTurnOff() {
        return batteryLevelTurnOff;
    }

    public final int getBatteryLevelTurnOn() {
        return batteryLevelTurnOn;
    }

    public final int getBatteryPercentage() {
        return batteryPercentage;
    }

    public final int getDeviceVersion() {
        return deviceVersion;
    }

    public final Integer getEcgChipResolution() {
        return ecgChipResolution;
    }

    public final int getEcgPacketSize() {
        return ecgPacketSize;
    }

    public final int getFirmwareVersion() {
        return firmwareVersion;
    }

    public final int getGenderAndSize() {
        return genderAndSize;
    }

    public final int getHardwareAnalogVersion() {
        return hardwareAnalogVersion;
    }

    public final int getHardwareDigitalVersion() {
        return hardwareDigitalVersion;
    }

    public final long getCalbeLioDeviceId() {
        return calbeLioDeviceId;
    }

    public final int getSystemStatus() {
        return systemStatus;
    }

    /**
     * Accepts null. Both equals and hashCode handle a null value.
     */
    public final void setEcgChipResolution(Integer num) {
        ecgChipResolution = num;
    }

    /**
     * The text begins with "CalbeLioInitializationInfo(", which differs from the class name.
     * Searches in logs must use that prefix. The fields are listed in declaration order, and a
     * null resolution prints as "null".
     */
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("CalbeLioInitializationInfo(calbeLioDeviceId=");
        sb2.append(calbeLioDeviceId);
        sb2.append(", firmwareVersion=");
        sb2.append(firmwareVersion);
        sb2.append(", deviceVersion=");
        sb2.append(deviceVersion);
        sb2.append(", hardwareDigitalVersion=");
        sb2.append(hardwareDigitalVersion);
        sb2.append(", hardwareAnalogVersion=");
        sb2.append(hardwareAnalogVersion);
        sb2.append(", batteryLevelTurnOn=");
        sb2.append(batteryLevelTurnOn);
        sb2.append(", batteryLevelEndOfTx=");
        sb2.append(batteryLevelEndOfTx);
        sb2.append(", batteryLevelTurnOff=");
        sb2.append(batteryLevelTurnOff);
        sb2.append(", batteryPercentage=");
        sb2.append(batteryPercentage);
        sb2.append(", attachedBeltSize=");
        sb2.append(attachedBeltSize);
        sb2.append(", systemStatus=");
        sb2.append(systemStatus);
        sb2.append(", ecgPacketSize=");
        sb2.append(ecgPacketSize);
        sb2.append(", genderAndSize=");
        sb2.append(genderAndSize);
        sb2.append(", ecgChipResolution=");
        sb2.append(ecgChipResolution);
        sb2.append(')');
        return sb2.toString();
    }

    @Override
    public final int hashCode() {
        // The deviceId hash times 31 is the innermost seed. HashCodeUtils.combine then folds in
        // firmwareVersion first and genderAndSize last, with 31 passed at each step. This covers
        // the same fields that equals compares.
        long deviceId = calbeLioDeviceId;
        int b = HashCodeUtils.combine(genderAndSize, HashCodeUtils.combine(ecgPacketSize, HashCodeUtils.combine(systemStatus,
                HashCodeUtils.combine(attachedBeltSize, HashCodeUtils.combine(batteryPercentage,
                HashCodeUtils.combine(batteryLevelTurnOff, HashCodeUtils.combine(batteryLevelEndOfTx,
                HashCodeUtils.combine(batteryLevelTurnOn, HashCodeUtils.combine(hardwareAnalogVersion,
                HashCodeUtils.combine(hardwareDigitalVersion,
                HashCodeUtils.combine(deviceVersion, HashCodeUtils.combine(firmwareVersion,
                Long.hashCode(deviceId) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31),
                31), 31), 31);
        // A null resolution adds 0 to the combined hash, and any other value adds its Integer
        // hash.
        Integer num = ecgChipResolution;
        return b + (num == null ? 0 : num.hashCode());
    }

    /**
     * Two objects are equal only when all fourteen fields match. The check returns false at the
     * first field that differs, comparing in declaration order.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // The instanceof test is also false for null, so equals(null) returns false without
        // reaching the field comparisons.
        if (!(obj instanceof CalbeLioInitInfo)) {
            return false;
        }

        CalbeLioInitInfo _other = (CalbeLioInitInfo) obj;

        if (calbeLioDeviceId != _other.calbeLioDeviceId) {
            return false;
        }

        if (firmwareVersion != _other.firmwareVersion) {
            return false;
        }

        if (deviceVersion != _other.deviceVersion) {
            return false;
        }

        if (hardwareDigitalVersion != _other.hardwareDigitalVersion) {
            return false;
        }

        if (hardwareAnalogVersion != _other.hardwareAnalogVersion) {
            return false;
        }

        if (batteryLevelTurnOn != _other.batteryLevelTurnOn) {
            return false;
        }

        if (batteryLevelEndOfTx != _other.batteryLevelEndOfTx) {
            return false;
        }

        if (batteryLevelTurnOff != _other.batteryLevelTurnOff) {
            return false;
        }

        if (batteryPercentage != _other.batteryPercentage) {
            return false;
        }

        if (attachedBeltSize != _other.attachedBeltSize) {
            return false;
        }

        if (systemStatus != _other.systemStatus) {
            return false;
        }

        if (ecgPacketSize != _other.ecgPacketSize) {
            return false;
        }

        if (genderAndSize != _other.genderAndSize) {
            return false;
        }

        // Intrinsics.areEqual compares the boxed values with equals and treats two nulls as equal.
        // Using != here would compare Integer references instead of their values.
        if (!Intrinsics.areEqual(ecgChipResolution, _other.ecgChipResolution)) {
            return false;
        }

        return true;
    }
}
