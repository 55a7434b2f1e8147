/*
 * Holds a parsed firmware reply. The required Data element of the HybridPacket root becomes a
 * FirmwareData, and the required Message becomes an int, which keeps -1 until the parser sets it.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.response;

import app.device.FirmwareData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "HybridPacket")
public final class FirmwarePacketDto {
    @Element(name = "Data")
    public FirmwareData data;
    @Element(name = "Message")
    private int message = -1;

    public final FirmwareData getData() {
        return this.data;
    }

    public final int getMessage() {
        return this.message;
    }

    public final void setData(FirmwareData firmwareData) {
        this.data = firmwareData;
    }

    public final void setMessage(int message) {
        this.message = message;
    }
}
