/*
 * Handles the reply to the ECG upload built by PostEcgXmlRequest. Success data of type
 * PostEcgXmlDto is forwarded as a Result.Success. Error bodies are parsed as XML into
 * ReturnCodeXmlDto rather than JSON.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response;

import com.calbelio.smartheartrestapi.smartheartapi.responses.AuthenticatedResponse;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ReturnCodeXmlDto;

import org.simpleframework.xml.core.Persister;

import app.network.ResponseWrapper;
import app.network.Result;

public final class PostEcgResponse extends AuthenticatedResponse<PostEcgXmlDto, ReturnCodeXmlDto> {
    private final String customCode;

    public PostEcgResponse(String str) {
        this.customCode = str;
    }

    @Override
    public final String getRequestCustomErrorCode() {
        return this.customCode;
    }

    @Override
    public final void onResponse(ResponseWrapper<PostEcgXmlDto> responseWrapper) {
        super.onResponse(responseWrapper);
        // Forwarded only after super.onResponse finishes; the data is wrapped even when it is
        // null.
        onResponseArrived(new Result.Success<>(responseWrapper.data));
    }

    @Override
    public final ReturnCodeXmlDto toErrorObject(String str) {
        // Persister.read declares a checked exception
        try {
            return new Persister().read(ReturnCodeXmlDto.class, str);
        } catch (Exception e) {
            // A malformed error body becomes an unchecked RuntimeException that wraps the parser's
            // exception.
            throw new RuntimeException(e);
        }
    }
}
