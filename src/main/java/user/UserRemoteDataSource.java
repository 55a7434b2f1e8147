/*
 * Declares four remote user operations in suspend-function form. Each takes a request body and a
 * continuation and returns Object, which under Kotlin's convention is either the final value or a
 * suspension marker. Three of them name their result as a Result of a success DTO or an
 * ErrorJsonResponse.
 */
package user;

import com.calbelio.smartheartrestapi.smartheartapi.api.users.PutUserPasswordDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.PutUserBody;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.PutUserPasswordBody;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.dto.PostCustomerServiceRequestDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.dto.PostForgotPasswordRequestDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.responses.dto.PostGeneralResponseDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import app.network.Result;

import kotlin.coroutines.Continuation;

public interface UserRemoteDataSource {
    /**
     * The raw Continuation leaves the result type undeclared here, unlike the other three
     * operations.
     */
    Object putUserData(PutUserBody body, Continuation continuation);

    Object postCustomerServiceRequest(PostCustomerServiceRequestDto dto, Continuation<? super Result<PostGeneralResponseDto, ErrorJsonResponse>> continuation);

    Object postForgotPasswordRequest(PostForgotPasswordRequestDto dto, Continuation<? super Result<PostGeneralResponseDto, ErrorJsonResponse>> continuation);

    /**
     * The success type here is PutUserPasswordDto, not the PostGeneralResponseDto shared by the
     * two post operations.
     */
    Object putUserPasswordRequest(PutUserPasswordBody body, Continuation<? super Result<PutUserPasswordDto, ErrorJsonResponse>> continuation);
}
