/*
 * Holds a parsed device-config reply. Persister maps the HybridPacket root's required Data element
 * onto a DeviceInfoSnapshot and its required Message element onto an int, which starts at -1 until
 * it is parsed.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.response;

import app.device.DeviceInfoSnapshot;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "HybridPacket")
public final class DeviceConfigDataDto {
    @Element(name = "Data")
    public DeviceInfoSnapshot data;
    @Element(name = "Message")
    private int message = -1;

    public final DeviceInfoSnapshot getData() {
        return this.data;
    }

    public final int getMessage() {
        return this.message;
    }

    public final void setData(DeviceInfoSnapshot deviceDataInstance) {
        this.data = deviceDataInstance;
    }

    public final void setMessage(int message) {
        this.message = message;
    }
}
