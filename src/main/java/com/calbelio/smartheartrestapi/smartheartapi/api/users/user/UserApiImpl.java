/*
 * Implements UserApi on top of BaseApi. Each method wraps the caller's body in the request object
 * for that endpoint and passes it to makeRequest together with the caller's continuation. The
 * value makeRequest returns is handed straight back. No method here keeps state, validates the
 * body or transforms the result, so request building and result decoding happen inside the request
 * classes and BaseApi.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users.user;

import com.calbelio.smartheartrestapi.smartheartapi.api.users.PutUserDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.PutUserPasswordDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.PostCustomerServiceRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.PostForgotPasswordRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.PutUserBody;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.PutUserDataRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.PutUserPasswordBody;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.PutUserPasswordRequest;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.dto.PostCustomerServiceRequestDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.dto.PostForgotPasswordRequestDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.responses.dto.PostGeneralResponseDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import app.network.Result;

import network.api.BaseApi;

import kotlin.coroutines.Continuation;

public final class UserApiImpl extends BaseApi implements UserApi {
    @Override
    public Object putUserDataRequest(PutUserBody requestBody,
            Continuation<? super Result<PutUserDto, ErrorJsonResponse>> continuation) {
        // The cast to a raw Continuation is needed to pass the typed continuation to makeRequest,
        // and Java checks no generic type at this point. The Result that eventually resumes it
        // must therefore really hold a PutUserDto or an ErrorJsonResponse, or a ClassCastException
        // surfaces later in the caller.
        return makeRequest(new PutUserDataRequest(requestBody), (Continuation) continuation);
    }

    @Override
    public Object putUserPasswordRequest(PutUserPasswordBody requestBody,
            Continuation<? super Result<PutUserPasswordDto, ErrorJsonResponse>> continuation) {
        // Same pattern as the user data call, but the body is wrapped in PutUserPasswordRequest
        // and the success type is PutUserPasswordDto.
        return makeRequest(new PutUserPasswordRequest(requestBody), (Continuation) continuation);
    }

    @Override
    public Object postForgotPasswordRequest(PostForgotPasswordRequestDto requestBody,
            Continuation<? super Result<PostGeneralResponseDto, ErrorJsonResponse>> continuation) {
        // The DTO body is passed into the request unchanged; the same raw cast applies to the
        // continuation.
        return makeRequest(new PostForgotPasswordRequest(requestBody), (Continuation) continuation);
    }

    @Override
    public Object postCustomerServiceRequest(PostCustomerServiceRequestDto requestBody,
            Continuation<? super Result<PostGeneralResponseDto, ErrorJsonResponse>> continuation) {
        return makeRequest(new PostCustomerServiceRequest(requestBody), (Continuation) continuation);
    }
}
