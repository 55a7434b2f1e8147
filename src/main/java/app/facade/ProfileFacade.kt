package app.facade

import app.network.ErrorType
import app.network.Result
import app.network2.CalbeLioApi
import app.session.AppSession
import com.welremex.calbelio.ui.models.GlobalFunctions
import com.welremex.calbelio.ui.models.SymptomsListModel
import com.welremex.calbelio.ui.models.UserProfileModel
import com.welremex.calbelio.ui.models.UserProfilesModel
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.UserProfileDto
import com.calbelio.smartheartrestapi.smartheartapi.api.users.PutUserDto
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.PutUserBody
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse
import logging.Logger2

/**
 * Wraps the REST calls for profiles, symptoms and user data, turning successful responses into UI
 * models and, for most calls, writing them into the shared AppSession; every Failure result is
 * returned to the caller unchanged.
 */
@Suppress("BlockingMethodInNonBlockingContext")
class ProfileFacade(@JvmField val restSdkManager: CalbeLioApi, @JvmField val stateModel: AppSession) {

    suspend fun createProfile(profile: UserProfileDto):
            Result<UserProfileModel, ErrorJsonResponse> {

        // On success, the server's returned profile becomes the session's current profile, not the
        // request DTO; on failure the session is left untouched.
        return when (val networkResult = restSdkManager.postUserProfilesRequest(profile)) {
            is Result.Failure -> networkResult
            is Result.Success -> {
                val model = UserProfileModel(networkResult.dto.response)
                // The request's requestContext is copied onto the model here because the server
                // response alone is not used to set the deep link time event.
                model.setDeepLinkTimeEvent(profile.requestContext)
                storeProfile(model)
                Logger2.log(model.toString() + "tomprofile: is Success updating the store with profile - ")
                Result.Success(model)
            }
        }
    }

    /**
     * --------------------------------------------------------------------
     * Symptoms Section
     * --------------------------------------------------------------------
     */
    suspend fun getSymptoms(): Result<SymptomsListModel, ErrorJsonResponse> {
        // Once symptomsList is set, later calls return it without any network request, even if the
        // supported language has changed since the first fetch.
        val strongSymptomsList = stateModel.symptomsList
        if (strongSymptomsList != null) {
            return Result.Success(strongSymptomsList)
        }
        // The language code is read at call time from GlobalFunctions, so the first successful
        // fetch fixes the language of the cached list.
        return when (val networkResult = restSdkManager.getInfoPage(GlobalFunctions.INSTANCE.appSupportedLanguage.code)) {
            is Result.Failure -> networkResult
            is Result.Success -> {
                val symptoms =
                    SymptomsListModel(networkResult.dto)
                stateModel.symptomsList = symptoms
                Result.Success(symptoms)
            }
        }
    }

    /**
     * --------------------------------------------------------------------
     * Profiles Section
     * --------------------------------------------------------------------
     */

    /**
     * Getting the first profile of the user and storing it as the selected one
     */
    suspend fun getUserProfile(byFirst: Boolean):
            Result<UserProfileModel?, ErrorJsonResponse> {

        // getUserProfiles does not touch the session, so this method is the one that makes the
        // first profile the selected one.
        return when (val networkResult = getUserProfiles(byFirst)) {
            is Result.Failure -> {
                networkResult
            }
            is Result.Success -> {
                // With an empty profile list, this yields null, storeProfile(null) clears the
                // session profile, and the caller still receives Success(null).
                val model = networkResult.dto.profilesModelList.firstOrNull()
                storeProfile(model)
                Result.Success(model)
            }
        }

    }

    /**
     * Retrieve all user profiles
     */
    suspend fun getUserProfiles(byFirst: Boolean): Result<UserProfilesModel, ErrorJsonResponse> {
        // byFirst is passed straight through to the API call, and nothing is stored in the session
        // here.
        return when (val networkResult = restSdkManager.getUserProfilesRequest(byFirst)) {
            is Result.Failure -> networkResult
            is Result.Success -> {
                val model = UserProfilesModel(networkResult.dto)
                Result.Success(model)
            }
        }
    }

    fun isFirstProfileEcg(): Boolean {
        // Returns false when no profile is stored in the session.
        return stateModel.userProfile?.isItFirstProfileEcg() ?: false
    }

    suspend fun patchProfile(dto: UserProfileDto, updateUserDetails: Boolean):
            Result<UserProfileModel, ErrorJsonResponse> {

        return when (val networkResult = restSdkManager.patchUserProfileDataRequest(dto)) {
            is Result.Failure -> {
                networkResult
            }
            is Result.Success -> {
                // The server response is merged into the existing session profile in place; if
                // there is no session profile, the response is dropped.
                networkResult.dto.response.let { profileResponse ->
                    stateModel.userProfile?.patchProfile(profileResponse)
                }

                val strongProfileModel = stateModel.userProfile
                if (strongProfileModel == null) {
                    Logger2.debug("patchProfile: profile NOT exist!!")
                    // The server has already applied the patch here, yet with no profile in the
                    // session the caller still gets an app-generated failure (901) instead of the
                    // server result.
                    Result.Failure(ErrorType.AppGeneratedError, 901, null, "")
                } else {
                    // Names are copied from the merged session profile rather than from the raw
                    // response, so userDetails matches what the session now holds; nothing happens
                    // if userDetails is null.
                    if(updateUserDetails) {
                        stateModel.userDetails?.apply {
                            firstName = strongProfileModel.firstName
                            lastName = strongProfileModel.lastName
                        }
                    }
                    Result.Success(strongProfileModel)
                }
            }
        }

    }

    /**
     * Accepts null, which clears the selected profile; the log line is written before the session
     * is updated.
     */
    fun storeProfile(profile: UserProfileModel?) {

        val serializedModel = profile.toString()
        if ("profileLogs".isBlank()) {
            Logger2.log(serializedModel)
        } else {
            val logString = "profileLogs" + " - " + serializedModel
            Logger2.log(logString)
        }

        stateModel.userProfile = profile
    }

    companion object {
        /**
         * With byId true, returns the first profile whose profileId equals the given id, or null
         * if none matches; with byId false, profileId is ignored and the first profile is
         * returned. Both cases return null for an empty list.
         */
        fun findProfile(profileId: String?, profiles: List<UserProfileModel>, byId: Boolean): UserProfileModel? {
            val profileResponse = if (byId) {
                profiles.firstOrNull { it.profileId == profileId }
            } else {
                profiles.firstOrNull()
            }
            return profileResponse
        }
    }

    suspend fun updateUserData(body: PutUserBody): Result<PutUserDto, ErrorJsonResponse> {
        val postRequest = restSdkManager.putUserDataRequest(body)
        return when(postRequest){
            is Result.Failure -> {
                postRequest
            }
            is Result.Success -> {
                // Mirrors the server's saved values into the cached user details, including
                // mapping sendReportsByEmail to autoSendEcgFlag; this is skipped when userDetails
                // is null.
                postRequest.dto.response.let { response ->
                    stateModel.userDetails?.apply {
                        this.firstName = response.firstName
                        this.lastName = response.lastName
                        this.salutation = response.salutation
                        this.autoSendEcgFlag = response.sendReportsByEmail
                    }
                }
                // The original network result is returned as-is, so callers get the server's
                // PutUserDto and not a rebuilt model.
                postRequest
            }
        }
    }
}
