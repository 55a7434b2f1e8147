/*
 * Handles replies for PostCommandRequestWithReturnCode. Success and error bodies are both
 * ReturnCodeXmlDto. Success is published directly as Result.Success through BaseRequestHandler,
 * and error bodies are parsed from XML with Persister.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.response;

import com.calbelio.smartheartrestapi.smartheartapi.responses.ReturnCodeXmlDto;

import app.network.BaseRequestHandler;
import app.network.ResponseWrapper;
import app.network.Result;

import org.simpleframework.xml.core.Persister;

public final class KillSessionCommandResponse extends BaseRequestHandler<ReturnCodeXmlDto, ReturnCodeXmlDto> {

    private final String customCode;

    public KillSessionCommandResponse(String customCode) {
        super();
        this.customCode = customCode;
    }

    @Override
    public void onResponse(ResponseWrapper<ReturnCodeXmlDto> restResponse) {
        // Publishes the parsed return code without the authenticated base step that
        // GetCommandResponse runs.
        onResponseArrived(new Result.Success<>(restResponse.data));
    }

    @Override
    public String getRequestCustomErrorCode() {
        // Returns the constructor's code unchanged.
        return this.customCode;
    }

    @Override
    public ReturnCodeXmlDto toErrorObject(String responseStr) {
        // Persister.read declares a checked exception
        try {
            return new Persister().read(ReturnCodeXmlDto.class, responseStr);
        } catch (Exception e) {
            // Wraps the checked parse exception in an unchecked one, cause kept.
            throw new RuntimeException(e);
        }
    }
}
