/*
 * Posts a device-configuration hybrid packet to the ECG "ProcessPacket" URL and reads the reply's
 * Data as a DeviceInfoSnapshot inside DeviceConfigDataDto. The packet is encoded to XML once, in
 * the constructor. getParams later wraps that XML in the form field "xmlData", which matches the
 * form-encoded content types. Reply handling goes to GetDeviceConfigDataCommandResponse, which
 * publishes the parsed DTO and parses error bodies as ReturnCodeXmlDto.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.request.getcommand;

import com.calbelio.smartheartrestapi.smartheartapi.UrlsKt;
import com.calbelio.smartheartrestapi.smartheartapi.api.AuthenticatedRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.DeviceConfigDataDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.GetDeviceConfigDataCommandResponse;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ReturnCodeXmlDto;

import encoding.PacketEncoder;

import network.request.HttpMethod;

import app.hybrid.HybridPacket16;

import java.util.HashMap;
import java.util.Map;

import logging.Logger2;

import org.simpleframework.xml.core.Persister;

public final class GetDeviceConfigDataCommandRequest extends AuthenticatedRequest<DeviceConfigDataDto, ReturnCodeXmlDto> {

    /**
     * The encoded packet. It is final, so repeated body builds always send identical XML.
     */
    private final String hybridPacketXml;

    public GetDeviceConfigDataCommandRequest(HybridPacket16 getDeviceConfigHybridPacket, String profileId) {
        super(UrlsKt.getEcgUrl("ProcessPacket"), HttpMethod.POST, new GetDeviceConfigDataCommandResponse(""));
        // The packet is encoded as soon as the request exists, and the XML is logged through
        // Logger2 before it is kept.
        String xml = PacketEncoder.encode(getDeviceConfigHybridPacket);
        Logger2.error(xml);
        this.hybridPacketXml = xml;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded";
    }

    @Override
    public String getHeaderContentType() {
        return "application/x-www-form-urlencoded";
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        // There is only one parameter: the XML travels as the value of "xmlData" in a fresh map on
        // every call.
        map.put("xmlData", this.hybridPacketXml);
        return map;
    }

    @Override
    public DeviceConfigDataDto toSuccessResponseObject(String responseStr) {
        // Parsing fails if the reply's Data element does not fit DeviceInfoSnapshot.
        // Persister.read declares a checked exception
        try {
            return new Persister().read(DeviceConfigDataDto.class, responseStr);
        } catch (Exception e) {
            // Converts the checked parse exception into an unchecked one, keeping the original as
            // its cause.
            throw new RuntimeException(e);
        }
    }
}
