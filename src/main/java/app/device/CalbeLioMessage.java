package app.device;

import org.simpleframework.xml.Element;

/**
 * Base for device messages. DeviceId is written as an element in every subclass.
 */
public class CalbeLioMessage {
    @Element(name = "DeviceId")
    private long calbeLioDeviceId;

    public CalbeLioMessage(long calbeLioDeviceId) {
        this.calbeLioDeviceId = calbeLioDeviceId;
    }

    /** Device id 0; a message read from XML gets its DeviceId from the document. */
    protected CalbeLioMessage() {
        this(0L);
    }

}
