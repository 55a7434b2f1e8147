/*
 * Sends one encoded hybrid packet as an authenticated POST to the ECG "ProcessPacket" URL and
 * parses the XML reply into CommandXmlResponseData. The constructor encodes the packet once and
 * keeps the XML. getParams places that XML under the form field "xmlData", which is why both
 * content-type methods report form URL encoding. Replies go to a GetCommandResponse, whose
 * toErrorObject reads failure bodies as ReturnCodeXmlDto.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.request.getcommand;

import com.calbelio.smartheartrestapi.smartheartapi.UrlsKt;
import com.calbelio.smartheartrestapi.smartheartapi.api.AuthenticatedRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.CommandXmlResponseData;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.GetCommandResponse;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ReturnCodeXmlDto;

import app.device.HybridPacket;

import encoding.PacketEncoder;

import network.request.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import logging.Logger2;

import org.simpleframework.xml.core.Persister;

public final class GetCommandRequest extends AuthenticatedRequest<CommandXmlResponseData, ReturnCodeXmlDto> {

    /**
     * Holds the packet's encoded XML, set once at construction, so every getParams call sends the
     * same body.
     */
    private final String hybridPacketXml;

    public GetCommandRequest(String profileId, HybridPacket hybridPacket) {
        super(UrlsKt.getEcgUrl("ProcessPacket"), HttpMethod.POST, new GetCommandResponse(""));
        // Encoding runs in the constructor, not each time the body is built. Logger2 records the
        // resulting XML before it is stored.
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
        // The server reads the whole packet from this one form field. A new map is built on each
        // call, so a caller that edits it leaves the stored XML untouched.
        map.put("xmlData", this.hybridPacketXml);
        return map;
    }

    @Override
    public CommandXmlResponseData toSuccessResponseObject(String responseStr) {
        // A reply without the required Data or Message element fails to parse here.
        // Persister.read declares a checked exception
        try {
            return new Persister().read(CommandXmlResponseData.class, responseStr);
        } catch (Exception e) {
            // Wrapping in an unchecked exception keeps the override's signature while the parser's
            // failure stays attached as the cause.
            throw new RuntimeException(e);
        }
    }
}
