/*
 * Posts a hybrid packet to the ECG "ProcessPacket" URL when the caller needs only a return code
 * back. Both the success type and the error type are ReturnCodeXmlDto. The packet is encoded to
 * XML in the constructor and sent as the form field "xmlData". KillSessionCommandResponse handles
 * the reply, publishing the parsed return code on success.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.request.getcommand;

import com.calbelio.smartheartrestapi.smartheartapi.UrlsKt;
import com.calbelio.smartheartrestapi.smartheartapi.api.AuthenticatedRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.KillSessionCommandResponse;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ReturnCodeXmlDto;

import app.device.HybridPacket;

import encoding.PacketEncoder;

import network.request.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import logging.Logger2;

import org.simpleframework.xml.core.Persister;

public final class PostCommandRequestWithReturnCode extends AuthenticatedRequest<ReturnCodeXmlDto, ReturnCodeXmlDto> {

    /**
     * The encoded packet, fixed when the request is built.
     */
    private final String hybridPacketXml;

    public PostCommandRequestWithReturnCode(String profileId, HybridPacket hybridPacket) {
        super(UrlsKt.getEcgUrl("ProcessPacket"), HttpMethod.POST, new KillSessionCommandResponse(""));
        // Encoding happens once, here, and the XML is written through Logger2 before it is stored.
        String xml = PacketEncoder.encode(hybridPacket);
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
        // The body carries a single form field. The map is rebuilt on each call from the stored
        // XML.
        map.put("xmlData", this.hybridPacketXml);
        return map;
    }

    @Override
    public ReturnCodeXmlDto toSuccessResponseObject(String responseStr) {
        // Success replies use the same XML shape as error replies.
        // Persister.read declares a checked exception
        try {
            return new Persister().read(ReturnCodeXmlDto.class, responseStr);
        } catch (Exception e) {
            // Rethrows the parser's checked exception as a RuntimeException, keeping it as the
            // cause.
            throw new RuntimeException(e);
        }
    }
}
