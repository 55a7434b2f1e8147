package com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin

import app.network.Result
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.request.init.InitLoginBody
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.request.login.NewLoginBody
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.response.LoginDto
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.response.init.InitLoginDto
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse

/**
 * Login requests: auth/init on the static host, users/login on the backend it names, and
 * auth/refresh with the stored long-term token.
 *
 * each request function returns Result<out DtoResponse, out Error>.
 */
interface INewLoginApi {

    suspend fun postInitLoginRequest(
            initLoginBody: InitLoginBody
    ): Result<InitLoginDto, ErrorJsonResponse>

    /**
     * backendUrl is the loginEndpoint from the init reply; users/login is sent there.
     */
    suspend fun postNewLoginRequest(
            newLoginBody: NewLoginBody,
            backendUrl: String
    ): Result<LoginDto, ErrorJsonResponse>

    suspend fun postRefreshLoginRequest(): Result<LoginDto, ErrorJsonResponse>
}
