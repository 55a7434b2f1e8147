package app.login

import app.network.Result
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.request.init.InitLoginBody
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.response.LoginDto
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse

/**
 * Login as the backend API runs it: the init call followed by the login against the backend it
 * names, and the refresh of an existing session.
 */
interface LoginAppService {

    suspend fun postInitLoginRequest(body: InitLoginBody): Result<LoginDto, ErrorJsonResponse>

    suspend fun refreshLogin(): Result<LoginDto, ErrorJsonResponse>
}
