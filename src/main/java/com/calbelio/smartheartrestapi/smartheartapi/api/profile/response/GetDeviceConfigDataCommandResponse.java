/*
 * Handles GetDeviceConfigDataCommandRequest's replies. It extends BaseRequestHandler directly, so
 * success goes straight to Result.Success with no authenticated base handling, and error bodies
 * are parsed as ReturnCodeXmlDto.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.response;

import com.calbelio.smartheartrestapi.smartheartapi.responses.ReturnCodeXmlDto;

import app.network.BaseRequestHandler;
import app.network.ResponseWrapper;
import app.network.Result;

import org.simpleframework.xml.core.Persister;

public final class GetDeviceConfigDataCommandResponse extends BaseRequestHandler<DeviceConfigDataDto, ReturnCodeXmlDto> {

    private final String customCode;

    public GetDeviceConfigDataCommandResponse(String customCode) {
        super();
        this.customCode = customCode;
    }

    @Override
    public void onResponse(ResponseWrapper<DeviceConfigDataDto> restResponse) {
        // Publishes restResponse.data as-is, with no check of its Message value before it is
        // wrapped.
        onResponseArrived(new Result.Success<>(restResponse.data));
    }

    @Override
    public String getRequestCustomErrorCode() {
        // Returns the code given at construction.
        return this.customCode;
    }

    @Override
    public ReturnCodeXmlDto toErrorObject(String responseStr) {
        // Persister.read declares a checked exception
        try {
            return new Persister().read(ReturnCodeXmlDto.class, responseStr);
        } catch (Exception e) {
            // The checked parse exception becomes unchecked, with the cause kept.
            throw new RuntimeException(e);
        }
    }
}
