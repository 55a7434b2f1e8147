/*
 * Posts a firmware-command hybrid packet to the ECG "ProcessPacket" URL and parses the reply into
 * FirmwarePacketDto, whose Data is a FirmwareData. The constructor turns the packet into XML once.
 * getParams sends that XML as the form field "xmlData", which is why both content types are form
 * URL encoded. GetFirmwarePacketCommandResponse receives the reply, publishes success data and
 * parses error bodies as ReturnCodeXmlDto.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.request.getcommand;

import com.calbelio.smartheartrestapi.smartheartapi.UrlsKt;
import com.calbelio.smartheartrestapi.smartheartapi.api.AuthenticatedRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.FirmwarePacketDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.GetFirmwarePacketCommandResponse;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ReturnCodeXmlDto;

import encoding.PacketEncoder;

import network.request.HttpMethod;

import app.hybrid.HybridPacket10;

import java.util.HashMap;
import java.util.Map;

import logging.Logger2;

import org.simpleframework.xml.core.Persister;

public final class GetFirmwarePacketCommandRequest extends AuthenticatedRequest<FirmwarePacketDto, ReturnCodeXmlDto> {

    /**
     * The XML form of the firmware packet, computed once and reused for every body the request
     * builds.
     */
    private final String hybridPacketXml;

    public GetFirmwarePacketCommandRequest(String profileId, HybridPacket10 firmwareCommandHybridPacket) {
        super(UrlsKt.getEcgUrl("ProcessPacket"), HttpMethod.POST, new GetFirmwarePacketCommandResponse(""));
        // Encoding happens here rather than on send. The XML is passed to Logger2 before being
        // stored.
        String xml = PacketEncoder.encode(firmwareCommandHybridPacket);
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
        // The server expects the packet under this one key. Each call returns a new map holding
        // the stored XML.
        map.put("xmlData", this.hybridPacketXml);
        return map;
    }

    @Override
    public FirmwarePacketDto toSuccessResponseObject(String responseStr) {
        // Parsing fails if the reply has no HybridPacket root, or if Data or Message is missing.
        // Persister.read declares a checked exception
        try {
            return new Persister().read(FirmwarePacketDto.class, responseStr);
        } catch (Exception e) {
            // Persister's checked exception is rethrown unchecked, with the cause preserved.
            throw new RuntimeException(e);
        }
    }
}
