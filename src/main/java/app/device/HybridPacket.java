package app.device;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The XML envelope of every packet the app exchanges with the ECG web service: each message in
 * its own Data element, then the packet code in Message. For example
 * {@code <HybridPacket><Data><DeviceId>7</DeviceId></Data><Message>3</Message></HybridPacket>}.
 */
@Root(name = "HybridPacket")
public class HybridPacket {
    @ElementList(inline = true, entry = "Data")
    private final List<CalbeLioMessage> data;

    @Element(name = "Message")
    private final int message;

    public HybridPacket(int code, CalbeLioMessage... messages) {
        this.message = code;
        this.data = new ArrayList<>(Arrays.asList(messages));
    }

    public final int getMessage() {
        return message;
    }
}
