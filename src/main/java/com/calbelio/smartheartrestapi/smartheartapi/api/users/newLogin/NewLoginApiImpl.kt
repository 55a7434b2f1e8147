package com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin

import app.network.Result
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.request.init.InitLoginBody
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.request.init.InitLoginRequest
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.request.login.NewLoginBody
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.request.login.NewPostLoginRequest
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.request.refresh.RefreshLoginRequest
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.response.LoginDto
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.response.init.InitLoginDto
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse
import network.api.BaseApi

/**
 * class implements INewLoginApi Interface
 *
 * implement here call of request with BaseApi function makeRequest(request).
 */
class NewLoginApiImpl : BaseApi(), INewLoginApi {

    override suspend fun postInitLoginRequest(initLoginBody: InitLoginBody): Result<InitLoginDto, ErrorJsonResponse> {
        return makeRequest(InitLoginRequest(initLoginBody))
    }

    override suspend fun postNewLoginRequest(newLoginBody: NewLoginBody, backendUrl: String): Result<LoginDto, ErrorJsonResponse> {
        return makeRequest(NewPostLoginRequest(newLoginBody, backendUrl))
    }

    /**
     * The tokens and URLs of the reply are stored by NewLoginResponse.
     */
    override suspend fun postRefreshLoginRequest(): Result<LoginDto, ErrorJsonResponse> {
        return makeRequest(RefreshLoginRequest())
    }
}
