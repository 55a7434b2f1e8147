/*
 * Turns a DeepLinkDto into a UserProfileDto and sends it to profileApi either as a new profile or
 * as a patch, returning the resulting UserProfileModel, or null on failure. Both paths map the
 * link's gender, belt size and birth date the same way, and both take the second field from
 * generalApi's state. A failure sets hasError before the result goes to the base handleError,
 * which switches the error-code prefix from D to P. Screen state is exposed as three visibility
 * flows and a HomeEvent shared flow, next to the base class's dialog channel.
 */
package app.home.tasks

import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import app.connectivity.BaseConnectivityViewModel
import app.facade.ElectrodeInfoFormatter
import app.facade.LoginFacade
import app.facade.ProfileFacade
import app.facade.ReconnectPolicy
import app.network.Result
import com.welremex.calbelio.ui.models.UserProfileModel
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.DeepLinkDto
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.UserProfileDto
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import model.enums.Gender
import model.enums.Size2
import logging.Logger2
import util.DateFormatter

class DeepLinkProfileViewModel(
    loginApi: LoginFacade,
    @JvmField val profileApi: ProfileFacade,
    @JvmField val generalApi: ElectrodeInfoFormatter,
    @JvmField val btApi: ReconnectPolicy
) : BaseConnectivityViewModel() {

    /**
     * Keeps the facade passed to the constructor under its own name; the base class's loginApi is
     * resolved from Koin on its own.
     */
    val loginApi5 = loginApi
    var hasError = false
    /**
     * Created with no replay and no buffer, so emit suspends until the current subscribers take
     * the event, and the event is dropped when none are subscribed.
     */
    val eventChannel2 = MutableSharedFlow<HomeEvent>()
    val eventFlow2 = eventChannel2.asSharedFlow()

    val contentVisibility = MutableStateFlow(View.GONE)
    val actionsVisibility = MutableStateFlow(View.GONE)
    val loadingVisibility = MutableStateFlow(View.GONE)
    var flowTag = "deeplinkflow"

    init {
        // Here loginApi is the constructor parameter, not the base property. The elvis operator
        // binds tighter than ||, so a missing userDetails counts as false and actions stay GONE
        // unless it is a debug build.
        val shouldShowActions =
            AppConfig.isDebug || loginApi.stateModel.userDetails?.canViewEcgs ?: false
        actionsVisibility.value = if (shouldShowActions) View.VISIBLE else View.GONE
    }

    suspend fun createProfile(dto: DeepLinkDto): UserProfileModel? {
        val firstName = dto.patientFirstName
        val lastName = dto.patientLastName
        // Only the exact strings M and F map to a gender; anything else, including lowercase
        // letters, becomes None and is sent as null.
        val genderType = when (dto.patientGender) {
            "M" -> Gender.Male
            "F" -> Gender.Female
            else -> Gender.None
        }
        val gender = if (genderType != Gender.None) genderType.name else null
        Log.i("Gender", "dlGen = $genderType; gender = $gender")
        val beltSizeType = Size2.SizeParser.fromLabel(dto.patientBeltSize)
        // A label the parser reports as None is sent as null, not as the name None.
        val beltSize = if (beltSizeType != Size2.None) beltSizeType.name else null
        val hasPacemaker = dto.patientHasPacemaker
        // When parseDate returns null the birth date is sent as null; a parsed date is reformatted
        // by DateFormatter.formatDate.
        val dateOfBirth = DateFormatter.parseDate(dto.patientBirthDate, 3)?.let { DateFormatter.formatDate(it) }
        val hdAddress = generalApi.stateModel.userId

        // The first field stays null here, while patchProfile fills it with dto.patientId; that is
        // the only difference between the two request bodies.
        val modelDto = UserProfileDto(
            null,
            hdAddress,
            firstName,
            lastName,
            gender,
            beltSize,
            null,
            hasPacemaker,
            dateOfBirth,
            null,
            null,
            null,
            requestContext = dto.requestcontext,
        )

        val result = profileApi.createProfile(modelDto)

        // Runs after the request whatever the outcome; on failure handleError hides the loading
        // indicator again.
        hideLoading()
        return when (result)  {
            is Result.Failure -> {
                // Set before handleError so getCustomScreenIndication already returns P when the
                // error code is built; nothing in this class sets it back to false.
                hasError = true
                handleError(result)
                Logger2.debug("$flowTag createProfile: Fail")
                null
            }

            is Result.Success -> result.dto
        }
    }

    suspend fun patchProfile(dto: DeepLinkDto): UserProfileModel? {

        val userId = dto.patientId
        val firstName = dto.patientFirstName
        val lastName = dto.patientLastName
        val genderType = when (dto.patientGender) {
            "M" -> Gender.Male
            "F" -> Gender.Female
            else -> Gender.None
        }
        val gender = if (genderType != Gender.None) genderType.name else null
        val beltSizeType = Size2.SizeParser.fromLabel(dto.patientBeltSize)
        val beltSize = if (beltSizeType != Size2.None) beltSizeType.name else null
        val hasPacemaker = dto.patientHasPacemaker
        val dateOfBirth = DateFormatter.parseDate(dto.patientBirthDate, 3)?.let { DateFormatter.formatDate(it) }
        val hdAddress = generalApi.stateModel.userId
        val modelDto = UserProfileDto(
            userId,
            hdAddress,
            firstName,
            lastName,
            gender,
            beltSize,
            null,
            hasPacemaker,
            dateOfBirth,
            null,
            null,
            null,
            requestContext = dto.requestcontext,
        )
        Logger2.log("onSaveEvent: userProfile: $modelDto")
        val result = profileApi.patchProfile(modelDto, false)

        hideLoading()

        return when (result)  {
            is Result.Failure -> {
                Logger2.debug("$flowTag patchProfile: Fail")
                // Same order as in createProfile: the flag must be set before handleError reads
                // the prefix.
                hasError = true
                handleError(result)
                null
            }

            is Result.Success -> result.dto
        }
    }

    suspend fun reloadProfile(){
        // Debug builds only emit ShowLoading(false) on the HomeEvent flow. Other builds start
        // UserProfileRedirectCoroutine in viewModelScope, so this function returns without waiting
        // for it.
        if (AppConfig.isDebug) {
            eventChannel2.emit(HomeEvent.ShowLoading(false))
        } else {
            viewModelScope.launch {
                UserProfileRedirectCoroutine(false)
            }
        }
    }

    /**
     * Read by the base handleError when it builds error codes. Both failure paths set hasError
     * first, so their codes start with P; for example appRequestCustomCode 3 with HTTP 400 and no
     * server code gives P3.400.
     */
    override fun getCustomScreenIndication(): String {
        return if (hasError) "P" else "D"
    }

    fun hideActions() {
        actionsVisibility.value = View.GONE
    }

}
