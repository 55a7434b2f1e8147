/*
 * Runs login in two requests and restores the backend address for refreshes. The init request
 * picks the backend: its loginEndpoint is written to the global BACKEND_URL and to session
 * storage, then its loginToken is posted to that endpoint. refreshLogin first reloads BACKEND_URL
 * and ECG_WS_URL from storage and then sends the refresh request.
 */
package app.login

import app.network.Result
import com.calbelio.smartheartrestapi.smartheartapi.BACKEND_URL
import com.calbelio.smartheartrestapi.smartheartapi.ECG_WS_URL
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.INewLoginApi
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.request.init.InitLoginBody
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.request.login.NewLoginBody
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.response.LoginDto
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.response.init.InitLoginDto
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse
import storage.SessionStorage

class LoginAppServiceImpl(
        private val loginApi: INewLoginApi,
        private val sharedPrefs: SessionStorage
) : LoginAppService {
    override suspend fun postInitLoginRequest(
            body: InitLoginBody
    ): Result<LoginDto, ErrorJsonResponse> {
        return when (val response = loginApi.postInitLoginRequest(body)) {
            is Result.Failure -> {
                // If the init request fails, no endpoint is stored and no login request is sent.
                response
            }
            is Result.Success -> {
                // The init response decides which backend the login continues against
                BACKEND_URL = response.dto.loginEndpoint
                // Persisting the endpoint lets refreshLogin restore it from storage later, even
                // after the global value has been reset.
                sharedPrefs.setBackendUrl(response.dto.loginEndpoint)
                return loginApi.postNewLoginRequest(
                        newLoginBody = NewLoginBody(loginToken = response.dto.loginToken),
                        backendUrl = response.dto.loginEndpoint
                )
            }
        }
    }

    override suspend fun refreshLogin(): Result<LoginDto, ErrorJsonResponse> {
        // The globals are reset before the request so that the refresh and any later calls use the
        // stored addresses.
        BACKEND_URL = sharedPrefs.getBackendUrl()
        ECG_WS_URL = sharedPrefs.getEcgWsUrl()
        return loginApi.postRefreshLoginRequest()
    }
}
