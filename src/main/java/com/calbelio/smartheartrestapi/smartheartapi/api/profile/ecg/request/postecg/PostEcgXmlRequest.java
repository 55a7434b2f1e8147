/*
 * Builds an authenticated POST that uploads encoded hybrid packets as a form field and turns the
 * XML reply into a PostEcgXmlDto. The constructor fixes the URL, the method and a PostEcgResponse
 * handler with custom code "10". The network layer then reads the content types and params to form
 * the body. It hands a successful reply body to toSuccessResponseObject.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.request.postecg;

import com.calbelio.smartheartrestapi.smartheartapi.UrlsKt;
import com.calbelio.smartheartrestapi.smartheartapi.api.AuthenticatedRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.PostEcgResponse;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.PostEcgXmlDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ReturnCodeXmlDto;

import app.device.HybridPacketsPayload;

import encoding.PacketEncoder;

import network.request.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import org.simpleframework.xml.core.Persister;

public final class PostEcgXmlRequest extends AuthenticatedRequest<PostEcgXmlDto, ReturnCodeXmlDto> {
    /**
     * Encoded only inside getParams, so each call to getParams encodes the packets again.
     */
    private final HybridPacketsPayload hybridPackets;

    public PostEcgXmlRequest(String profileId, HybridPacketsPayload hybridPackets) {
        super(UrlsKt.getEcgUrl("ProcessFullEcg"), HttpMethod.POST, new PostEcgResponse("10"));
        this.hybridPackets = hybridPackets;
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
        Map<String, String> hashMap = new HashMap<>();
        // The whole encoded payload travels as the single form field xmlData, matching the
        // form-urlencoded content type declared above.
        hashMap.put("xmlData", PacketEncoder.encode(this.hybridPackets));
        return hashMap;
    }

    @Override
    public PostEcgXmlDto toSuccessResponseObject(String str) {
        // Persister.read declares a checked exception
        try {
            return new Persister().read(PostEcgXmlDto.class, str);
        } catch (Exception e) {
            // Any parse failure, including malformed or incomplete XML, surfaces as an unchecked
            // RuntimeException that wraps the parser's exception.
            throw new RuntimeException(e);
        }
    }
}
