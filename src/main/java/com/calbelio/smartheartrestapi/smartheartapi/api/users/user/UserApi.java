/*
 * Declares the client calls for user account operations: updating user data, changing the
 * password, requesting a forgotten password and sending a customer service request. Each method
 * takes a request body plus a Continuation and returns Object, which is how a Kotlin suspend
 * function looks when called from Java. The final outcome is a Result carrying either the
 * endpoint's response DTO or an ErrorJsonResponse. UserApiImpl is the implementation shown here.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users.user;

import com.calbelio.smartheartrestapi.smartheartapi.api.users.PutUserDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.PutUserPasswordDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.PutUserBody;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.PutUserPasswordBody;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.dto.PostCustomerServiceRequestDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.dto.PostForgotPasswordRequestDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.responses.dto.PostGeneralResponseDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import app.network.Result;

import kotlin.coroutines.Continuation;

public interface UserApi {
    Object putUserDataRequest(PutUserBody requestBody,
            Continuation<? super Result<PutUserDto, ErrorJsonResponse>> continuation);

    Object putUserPasswordRequest(PutUserPasswordBody requestBody,
            Continuation<? super Result<PutUserPasswordDto, ErrorJsonResponse>> continuation);

    /**
     * The forgot-password and customer service calls take DTO classes as bodies and share
     * PostGeneralResponseDto as their success type.
     */
    Object postForgotPasswordRequest(PostForgotPasswordRequestDto requestBody,
            Continuation<? super Result<PostGeneralResponseDto, ErrorJsonResponse>> continuation);

    Object postCustomerServiceRequest(PostCustomerServiceRequestDto requestBody,
            Continuation<? super Result<PostGeneralResponseDto, ErrorJsonResponse>> continuation);
}
