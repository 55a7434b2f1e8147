package app.device;

import org.simpleframework.xml.Element;

/**
 * Base for device messages. DeviceId is written as an element in every subclass.
 */
public class CalbeLioMessage {
    @Element(name = "DeviceId")
    private final long calbeLioDeviceId;

    public CalbeLioMessage(long calbeLioDeviceId) {
        this.calbeLioDeviceId = calbeLioDeviceId;
    }
}
