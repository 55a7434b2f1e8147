/*
 * Holds the profile form's state as separate flows and fills them from an existing profile, a new
 * profile or the logged-in account. It also checks required fields before saving. Create and
 * update show loading, call the profile facade, apply the returned profile, then return the screen
 * to view mode; failures go to handleError. First and last name errors reach the screen as one-off
 * events, the rest through error flows. The required flags set by the fill methods decide what
 * validate checks, so they must be set before validating.
 */
package app.profile

import android.text.format.DateFormat
import androidx.lifecycle.viewModelScope
import app.base.BaseFragViewModel
import app.facade.ElectrodeInfoFormatter
import app.facade.LoginFacade
import app.facade.ProfileFacade
import app.facade.ReconnectPolicy
import app.network.Result
import app.session.UserDetails
import com.welremex.calbelio.application.App
import com.welremex.calbelio.ui.customviews.MessageContainer
import com.welremex.calbelio.ui.customviews.MessageContainer.ContainerData
import com.welremex.calbelio.ui.models.UserProfileModel
import com.shltelemedicine.smartheartpro.R
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.UserProfileDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import model.enums.Gender
import model.enums.RecordAccess
import model.enums.Size2
import model.enums.UserRole
import model.enums.YesNoAnswer
import java.util.Date
import logging.Logger2

class ProfileViewModel(
    loginApi: LoginFacade,
    internal val profileApi: ProfileFacade,
    internal val generalApi: ElectrodeInfoFormatter,
    val btApi: ReconnectPolicy,
) : BaseFragViewModel() {

    /**
     * New profiles report "M" and existing ones "G", read from isNewProfile when called.
     */
    override fun getCustomScreenIndication(): String = if (isNewProfile.value) "M" else "G"

    val isNewProfile = MutableStateFlow(false)
    /**
     * checkIfLoginRequired resets this to 0 before it asks the screen to log in.
     */
    val loginCheckCount = MutableStateFlow(0)

    val firstName = MutableStateFlow("")
    val firstNameRequired = MutableStateFlow(true)
    val lastName = MutableStateFlow("")
    val lastNameRequired = MutableStateFlow(true)
    val gender = MutableStateFlow(Gender.None)
    val genderError = MutableStateFlow(false)
    val genderRequired = MutableStateFlow(true)
    val beltSize = MutableStateFlow(Size2.None)
    val beltSizeError = MutableStateFlow(false)
    /**
     * Unlike the other required flags this starts false; applyProfile and applyNewProfile derive
     * it from the profile.
     */
    val beltRequired = MutableStateFlow(false)
    /**
     * applyProfile recomputes this as true when any of the first name, last name, gender or belt
     * requirements is on.
     */
    val isLoginRequiredStatus = MutableStateFlow(true)
    val ecgFlag = MutableStateFlow("")
    val isPasswordRequired = MutableStateFlow(false)


    val archivedView = MutableStateFlow(false)
    val pacemakerRequired = MutableStateFlow(true)
    val birthDateText = MutableStateFlow("")
    val reference = MutableStateFlow("")
    val isLoginRequired = MutableStateFlow(!loginApi.canUseOrders())

    val pacemaker = MutableStateFlow(YesNoAnswer.No)

    val pacemakerError = MutableStateFlow(false)
    val ecgFlagError = MutableStateFlow(false)

    val orderNumber = MutableStateFlow("")

    val isLoggedIn = MutableStateFlow(false)
    val isArchived = MutableStateFlow(false)
    val isSettingsLocked = MutableStateFlow(false)
    @JvmField
    var profileId = ""
    /**
     * Read at construction with !!, so the login state must already hold the user's details or
     * creating the view model throws.
     */
    val userAccountData = loginApi.stateModel.userDetails!!
    @JvmField
    var userProfile: UserProfileModel? = null
    val isDataLoaded = MutableStateFlow(false)
    val screenState = MutableStateFlow(RecordAccess.View)
    val isSaveEnabled = MutableStateFlow(false)

    /** The screen's one-time set-up (mode, data) ran. */
    @JvmField
    var isInitialized = false

    /** The screen shows the user's own details (from settings) rather than a profile. */
    val isUserDetailsFlow = MutableStateFlow(false)

    /** The form may be switched to edit mode. */
    val isEditAllowed = MutableStateFlow(true)

    /** The role of the logged-in account, as the screen set it. */
    val accountState = MutableStateFlow<UserRole?>(null)
    val messages = MutableStateFlow<MessageContainer.ContainerData?>(null)

    /**
     * It has no replay and no buffer, so emit suspends until each current collector takes the
     * event, and an event sent while nothing collects is lost.
     */
    internal val eventChannel = MutableSharedFlow<ProfileUiEvent>()
    val events = eventChannel.asSharedFlow()

    /**
     * Checks each required field against its empty value and returns true only when none is
     * missing. It also sets the message on failure and clears it on success.
     */
    fun validate(): Boolean {
        var errorRaised = false
        if (firstNameRequired.value && firstName.value.isEmpty()) {
            // Name errors are sent on a new coroutine, so they reach the screen after validate
            // returns, unlike the error flows set synchronously below.
            viewModelScope.launch {
                eventChannel.emit(ProfileUiEvent.ValidateFirstName)
            }
            errorRaised = true
        }
        if (lastNameRequired.value && lastName.value.isEmpty()) {
            viewModelScope.launch {
                eventChannel.emit(ProfileUiEvent.LastNameError)
            }
            errorRaised = true
        }
        if (genderRequired.value && gender.value == Gender.None) {
            genderError.value = true
            errorRaised = true
        } else {
            genderError.value = false
        }
        if (beltRequired.value && beltSize.value == Size2.None) {
            beltSizeError.value = true
            errorRaised = true
        } else {
            beltSizeError.value = false
        }
        // Only None counts as missing, so a No answer passes.
        if (pacemakerRequired.value && pacemaker.value == YesNoAnswer.None) {
            pacemakerError.value = true
            errorRaised = true
        } else {
            pacemakerError.value = false
        }
        if (errorRaised) {
            // New profiles get the message naming first and last name only; existing ones get the
            // longer list that also names gender and pacemaker.
            messages.value =
                if (isNewProfile.value) {
                    ContainerData(
                        false, R.string.first_name_last_name_are_mandatories, null, null
                    )
                } else {
                    ContainerData(
                        false, R.string.first_name_last_name_gender_pacemaker_are_mandatories, null, null
                    )
                }
        } else {
            messages.value = null
        }
        return !errorRaised
    }

    /**
     * On success this always applies the result through applyProfile, whatever isNewProfile holds.
     * backToInitialScreenState then hides the loading shown here.
     */
    suspend fun createNewProfile(profileInput: UserProfileDto) {
        showLoading()
        when (val result = profileApi.createProfile(profileInput)) {
            is Result.Success -> {
                applyProfile(result.dto)
                backToInitialScreenState()
            }
            is Result.Failure -> handleError(result)
        }
    }

    suspend fun updateProfile(profileInput: UserProfileDto, hasOrder: Boolean) {
        showLoading()
        when (val result = profileApi.patchProfile(profileInput, hasOrder)) {
            is Result.Success -> {
                // In new-profile mode the result goes through applyNewProfile, which keeps saving
                // disabled and skips validation.
                if (isNewProfile.value) {
                    applyNewProfile(result.dto)
                } else {
                    applyProfile(result.dto)
                }
                backToInitialScreenState()
            }
            is Result.Failure -> handleError(result)
        }
    }

    private var birthDate: Date? = null

    fun getBirthDate(): Date? = birthDate

    /**
     * A null date clears birthDateText to an empty string; otherwise the text uses the platform's
     * medium date format for the application context.
     */
    fun setBirthDate(date: Date?) {
        birthDate = date
        birthDateText.value =
            date?.let { selectedDate ->
                App.instance.run {
                    DateFormat.getMediumDateFormat(this).format(selectedDate)
                }
            } ?: ""
    }

    fun applyProfile(userProfile: UserProfileModel) {
        this.userProfile = userProfile
        val userId = userProfile.userId
        profileId = userProfile.profileId
        firstName.value = userProfile.firstName
        lastName.value = userProfile.lastName
        gender.value = userProfile.gender
        beltSize.value = userProfile.beltSize
        // A missing pacemaker answer becomes None, which validate treats as missing while
        // pacemaker is required.
        pacemaker.value = when (userProfile.pacemaker) {
            null -> YesNoAnswer.None
            true -> YesNoAnswer.Yes
            false -> YesNoAnswer.No
        }
        reference.value = userProfile.reference
        setBirthDate(userProfile.birthDate)
        val mrn = userProfile.mrn
        val unvievedEcgsCount = userProfile.unviewedEcgsCount
        orderNumber.value = userProfile.orderNumber ?: ""
        // Only an explicit false makes the belt required; null or true leaves it optional.
        beltRequired.value = userProfile.isItFirstProfileEcg == false
        isLoginRequiredStatus.value =
            firstNameRequired.value ||
                    lastNameRequired.value ||
                    genderRequired.value ||
                    beltRequired.value
        isLoggedIn.value = loginApi.canUseOrders()
        // Through short-circuiting, validate runs only when isArchived is exactly false, and then
        // it also updates the error flows and message. For example, with isArchived null, saving
        // stays disabled and isArchived below still becomes false.
        isSaveEnabled.value = userProfile.isArchived == false && validate()
        isArchived.value = userProfile.isArchived == true
        isSettingsLocked.value = userAccountData.canArchiveProfiles
    }

    /**
     * Fills the form like applyProfile but marks the data as loaded and keeps saving disabled
     * without validating. As a result, the error flows and message keep their previous values.
     */
    fun applyNewProfile(userProfile: UserProfileModel) {
        this.userProfile = userProfile
        val userId = userProfile.userId
        profileId = userProfile.profileId
        firstName.value = userProfile.firstName
        lastName.value = userProfile.lastName
        gender.value = userProfile.gender
        beltSize.value = userProfile.beltSize
        beltRequired.value = userProfile.isItFirstProfileEcg == false
        pacemaker.value = when (userProfile.pacemaker) {
            null -> YesNoAnswer.None
            true -> YesNoAnswer.Yes
            false -> YesNoAnswer.No
        }
        reference.value = userProfile.reference
        setBirthDate(userProfile.birthDate)
        val mrn = userProfile.mrn
        val unvievedEcgsCount = userProfile.unviewedEcgsCount
        isDataLoaded.value = true
        isLoggedIn.value = false
        isSaveEnabled.value = false
    }

    /**
     * Fills the form from the account instead of a profile, with the salutation going into
     * ecgFlag. Turning off the belt, pacemaker and gender requirements leaves validate checking
     * only the name fields, as far as their own required flags allow.
     */
    fun loadUserAccountSettings(userAccountData: UserDetails) {
        Logger2.info("loadUserAccountDataSettings")
        firstName.value = userAccountData.firstName
        lastName.value = userAccountData.lastName
        ecgFlag.value = userAccountData.salutation
        isPasswordRequired.value = true
        beltRequired.value = false
        pacemakerRequired.value = false
        genderRequired.value = false
        isDataLoaded.value = true
        isLoggedIn.value = false
        isSaveEnabled.value = false
    }

    /**
     * Runs on the main dispatcher, so the switch to view mode, the toolbar event and hiding
     * loading happen on the UI thread after the caller has moved on.
     */
    fun backToInitialScreenState() {
        viewModelScope.launch(Dispatchers.Main) {
            screenState.value = RecordAccess.View
            eventChannel.emit(ProfileUiEvent.ToolbarRefresh)
            hideLoading()
        }
    }

}
