/*
 * Handles GetFirmwarePacketCommandRequest's replies. Success data is wrapped in Result.Success
 * directly through BaseRequestHandler, and error bodies are read with Persister as
 * ReturnCodeXmlDto.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.response;

import com.calbelio.smartheartrestapi.smartheartapi.responses.ReturnCodeXmlDto;

import app.network.BaseRequestHandler;
import app.network.ResponseWrapper;
import app.network.Result;

import org.simpleframework.xml.core.Persister;

public final class GetFirmwarePacketCommandResponse extends BaseRequestHandler<FirmwarePacketDto, ReturnCodeXmlDto> {

    private final String customCode;

    public GetFirmwarePacketCommandResponse(String customCode) {
        super();
        this.customCode = customCode;
    }

    @Override
    public void onResponse(ResponseWrapper<FirmwarePacketDto> restResponse) {
        // Publishes the parsed FirmwarePacketDto unchanged; no authenticated base step runs first.
        onResponseArrived(new Result.Success<>(restResponse.data));
    }

    @Override
    public String getRequestCustomErrorCode() {
        // Returns the code supplied at construction.
        return this.customCode;
    }

    @Override
    public ReturnCodeXmlDto toErrorObject(String responseStr) {
        // Persister.read declares a checked exception
        try {
            return new Persister().read(ReturnCodeXmlDto.class, responseStr);
        } catch (Exception e) {
            // Rethrows the parse failure unchecked, keeping the cause.
            throw new RuntimeException(e);
        }
    }
}
