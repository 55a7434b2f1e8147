/*
 * Maps each command to the integer code that identifies it. Codes are not contiguous (106, 107 and
 * 113 are unused), so only CMD_NO_COMMAND has an ordinal equal to its code.
 */
package app.device;

public enum CommandType {
    CMD_NO_COMMAND(0),
    SHUTDOWN_DEVICE(101),
    REQUEST_DEVICE_CALL_DATA(102),
    REQUEST_DEVICE_CONFIG_DATA(103),
    REQUEST_DEVICE_LOG_DATA(104),
    CLEAR_DEVICE_LOG_DATA(105),
    REQUEST_DEVICE_CONFIG_UPDATE(108),
    REQUEST_DEVICE_FIRMWARE_UPDATE(109),
    REQUEST_APP_CONFIG_DATA(110),
    REQUEST_APP_CONFIG_UPDATE(111),
    REQUEST_DEBUG_PACKET(112),
    REQUEST_PACEMAKER(114),
    REQUEST_CALIBRATION_ECG(115);
    
    public final int code;

    CommandType(int code) {
        this.code = code;
    }
}
