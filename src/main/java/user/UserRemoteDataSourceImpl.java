/*
 * Implements the remote user data source by handing each request body and continuation unchanged
 * to one injected UserApi. It adds no mapping, caching or error handling. Whatever UserApi
 * returns, a value or a suspension marker, goes straight back to the caller, so suspension and the
 * Result wrapping both come from UserApi.
 */
package user;

import com.calbelio.smartheartrestapi.smartheartapi.api.users.PutUserPasswordDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.UserApi;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.PutUserBody;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.PutUserPasswordBody;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.dto.PostCustomerServiceRequestDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.dto.PostForgotPasswordRequestDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.responses.dto.PostGeneralResponseDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import app.network.Result;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class UserRemoteDataSourceImpl implements UserRemoteDataSource {

    /**
     * The only dependency, set once in the constructor and shared by all four operations.
     */
    public final UserApi userApi;

    public UserRemoteDataSourceImpl(UserApi userApi) {
        // A null UserApi fails here at construction time, not on the first request.
        Intrinsics.checkNotNullParameter(userApi, "userApi");
        this.userApi = userApi;
    }

    @Override
    public final Object putUserData(PutUserBody putUserBody, Continuation continuation) {
        // The continuation is passed through untouched, so the call resumes in the caller's
        // coroutine when UserApi completes.
        return this.userApi.putUserDataRequest(putUserBody, continuation);
    }

    @Override
    public final Object postCustomerServiceRequest(PostCustomerServiceRequestDto postCustomerServiceRequestDto, Continuation<? super Result<PostGeneralResponseDto, ErrorJsonResponse>> continuation) {
        // Errors come back inside the Result as ErrorJsonResponse, exactly as UserApi produced
        // them.
        return this.userApi.postCustomerServiceRequest(postCustomerServiceRequestDto, continuation);
    }

    @Override
    public final Object postForgotPasswordRequest(PostForgotPasswordRequestDto postForgotPasswordRequestDto, Continuation<? super Result<PostGeneralResponseDto, ErrorJsonResponse>> continuation) {
        // Same straight forwarding: no check on the request body before it reaches UserApi.
        return this.userApi.postForgotPasswordRequest(postForgotPasswordRequestDto, continuation);
    }

    @Override
    public final Object putUserPasswordRequest(PutUserPasswordBody putUserPasswordBody, Continuation<? super Result<PutUserPasswordDto, ErrorJsonResponse>> continuation) {
        // The result type is PutUserPasswordDto, carried over from UserApi without conversion.
        return this.userApi.putUserPasswordRequest(putUserPasswordBody, continuation);
    }
}
