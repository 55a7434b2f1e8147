/*
 * Receives GetCommandRequest's replies. On success, the AuthenticatedResponse base handles the
 * response first, then the parsed CommandXmlResponseData is published as Result.Success. Error
 * bodies are read as ReturnCodeXmlDto XML.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.response;

import com.calbelio.smartheartrestapi.smartheartapi.responses.AuthenticatedResponse;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ReturnCodeXmlDto;

import app.network.ResponseWrapper;
import app.network.Result;

import org.simpleframework.xml.core.Persister;

public final class GetCommandResponse extends AuthenticatedResponse<CommandXmlResponseData, ReturnCodeXmlDto> {

    private final String customCode;

    public GetCommandResponse(String customCode) {
        super();
        this.customCode = customCode;
    }

    @Override
    public void onResponse(ResponseWrapper<CommandXmlResponseData> restResponse) {
        // Runs the authenticated base handling before publishing. The device-config and firmware
        // handlers have no such step because they extend BaseRequestHandler directly.
        super.onResponse(restResponse);
        onResponseArrived(new Result.Success<>(restResponse.data));
    }

    @Override
    public String getRequestCustomErrorCode() {
        // Returns the code passed to the constructor, unchanged.
        return this.customCode;
    }

    @Override
    public ReturnCodeXmlDto toErrorObject(String responseStr) {
        // Persister.read declares a checked exception
        try {
            return new Persister().read(ReturnCodeXmlDto.class, responseStr);
        } catch (Exception e) {
            // An unparseable error body surfaces as an unchecked exception that wraps the parser's
            // cause.
            throw new RuntimeException(e);
        }
    }
}
