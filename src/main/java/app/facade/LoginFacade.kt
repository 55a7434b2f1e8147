/*
 * Keeps the app session in step with the network client. getLinks fetches the info links and
 * stores them both in preferences and in the session. getLink only reads that session copy, so it
 * returns links once the session's list has been filled. A successful initial or refresh login
 * replaces the session's user details. canUseOrders and getUserRole read from the session, and
 * logout clears the client session and the session's user data.
 */
package app.facade

import logging.Logger2
import app.network.ErrorType
import app.network.Result
import app.network2.CalbeLioApi
import app.session.AppSession
import app.session.UserDetails
import app.storage.AppPreferences
import com.welremex.calbelio.ui.models.InfoLinkModel
import com.welremex.calbelio.ui.models.InfoLinksListModel
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.request.init.InitLoginBody
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.response.LoginDto
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse
import model.enums.UserRole

class LoginFacade(
    @JvmField val appSP: AppPreferences,
    @JvmField val restSdkManager: CalbeLioApi,
    @JvmField val stateModel: AppSession
)
{
    fun getLink(linkType: InfoLinkModel.LinkType): String
    {
        // The first entry with a matching type wins. A missing list, or no match, gives an empty
        // string.
        val foundModel = stateModel.infoLinksList?.infoLinksListModel?.firstOrNull { it.linkType == linkType }

        return if (foundModel == null)
        {
            Logger2.debug("getLink: $linkType Link not FOUND, return default model")
            ""
        }
        else foundModel.url
    }

    suspend fun getLinks(): Result<InfoLinksListModel, ErrorJsonResponse>
    {
        return when (val result = restSdkManager.getInfoLinksRequest())
        {
            is Result.Failure ->
            {
                result
            }
            is Result.Success ->
            {
                when
                {
                    // An empty response is turned into a failure with code 900 and no error body,
                    // so an empty list never replaces the stored links.
                    result.dto.response.isEmpty() ->
                    {
                        Logger2.debug("getInfoLinks: arrived from the server EMPTY or NULL")
                        Result.Failure(
                            ErrorType.AppGeneratedError,
                            900,
                            null,
                            ""
                        )
                    }
                    else                          ->
                    {
                        // The list is saved to preferences and then put in the session, so later
                        // getLink calls can find its entries.
                        val _infoLinksList = InfoLinksListModel(result.dto)
                        appSP.saveStaticLinks(_infoLinksList)
                        stateModel.infoLinksList = _infoLinksList
                        Result.Success(_infoLinksList)
                    }
                }
            }
        }
    }

    suspend fun postInitLoginRequest(body: InitLoginBody): Result<LoginDto, ErrorJsonResponse>
    {
        return when (val result = restSdkManager.postInitLoginRequest(body))
        {
            is Result.Failure ->
            {
                result
            }
            is Result.Success ->
            {
                Logger2.log("postInitLoginRequest: Success, Updating user DATA for ${result.dto.response.id}")
                // The user details are replaced as a whole from the response. A failure returns
                // early and leaves the previous details in place.
                stateModel.userDetails = UserDetails(result.dto.response)
                result
            }
        }
    }

    suspend fun postRefreshLoginRequest(): Result<LoginDto, ErrorJsonResponse>
    {
        return when (val result = restSdkManager.postRefreshLoginRequest())
        {
            is Result.Failure ->
            {
                result
            }
            is Result.Success ->
            {
                Logger2.log("postRefreshLoginRequest: Success, Updating user DATA for ${result.dto.response.id}")
                // The session is updated the same way as after the initial login.
                stateModel.userDetails = UserDetails(result.dto.response)
                result
            }
        }
    }

    fun canUseOrders(): Boolean
    {
        // Missing user details or a missing organization count as false, as happens before login.
        val booleanValue = stateModel.userDetails?.organization?.useOrders ?: false
        Logger2.log("useOrders: $booleanValue")
        return stateModel.userDetails?.organization?.useOrders ?: false
    }

    fun getUserRole(): UserRole
    {
        Logger2.log("getUserRole: ${stateModel.getUserRole().name}")
        return stateModel.getUserRole()
    }

    /**
     * Ends the session: the stored auth token is cleared, and the session forgets the user and
     * the selected profile.
     */
    fun logout()
    {
        // With userDetails set to null, canUseOrders returns false afterwards.
        restSdkManager.clearSession()
        stateModel.userDetails = null
        stateModel.userProfile = null
    }
}
