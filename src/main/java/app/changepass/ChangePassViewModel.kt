/*
 * Backs a change-password screen: three string StateFlows hold the old, new and confirmation
 * passwords, and collectors started in init keep the button-enabled flag and a strength rating in
 * step with them. On submit, onChange runs validateData first and sends the old and new password
 * to the server only if it passes. Failures surface through messageState and
 * progressBarVisibility, while one-shot outcomes go out on the event flow. Server success emits
 * Strong or Medium depending on whether setup is done.
 */
package app.changepass

import android.view.View
import androidx.lifecycle.viewModelScope
import app.base.BaseFragViewModel
import app.facade.ElectrodeInfoFormatter
import app.facade.LoginFacade
import app.network.Result
import util.DateFormatter
import logging.Logger2
import com.welremex.calbelio.ui.customviews.MessageContainer.ContainerData
import com.shltelemedicine.smartheartpro.R
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.PutUserPasswordBody
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChangePassViewModel(
    loginApi: LoginFacade,
    private val generalApi: ElectrodeInfoFormatter,
) : BaseFragViewModel() {

    /**
     * A shared flow rather than a state flow, so each outcome is delivered once to current
     * collectors and not replayed.
     */
    private val _event = MutableSharedFlow<PassStrengthState>()
    val event = _event.asSharedFlow()

    var isButtonEnabled = MutableStateFlow(false)
    var password = MutableStateFlow("")
    var newPassword = MutableStateFlow("")
    var confirmNewPassword = MutableStateFlow("")
    val strength = MutableStateFlow(PassStrength.None)
    val progressBarVisibility = MutableStateFlow(View.GONE)
    var messageState = MutableStateFlow<ContainerData?>(null)

    init {
        viewModelScope.launch {
            // A StateFlow hands its current value to a new collector, so the button state is also
            // computed once at start.
            password.collectLatest {
                updateButtonEnabled()
            }
        }

        viewModelScope.launch {
            newPassword.collectLatest {
                updateButtonEnabled()
                // An empty value leaves strength at whatever it last was.
                if (it.isNotEmpty()) {
                    val upperCaseChar = "[A-Z]".toPattern()
                    val lowerCaseChar = "[a-z]".toPattern()
                    val digitChar = "[0-9]".toPattern()
                    val specialChar = "[!@#\$%^&*()]".toPattern()

                    var level = 0

                    // Each of the five checks adds or subtracts one, so level is always odd, from
                    // -5 to 5. For example, "Abc12345" gives 1+1+1-1+1 = 3, which is Fair.
                    if (upperCaseChar.matcher(it).find()) level++ else level--
                    if (lowerCaseChar.matcher(it).find()) level++ else level--
                    if (digitChar.matcher(it).find()) level++ else level--
                    if (specialChar.matcher(it).find()) level++ else level--
                    if (it.length >= 8) level++ else level--

                    Logger2.log("${level}counter: ")

                    // Since level is odd, only 1, 3 and 5 reach the first three branches, and
                    // negative totals fall to None.
                    val result = when (level) {
                        1, 2 -> PassStrength.Weak
                        3, 4 -> PassStrength.Fair
                        5 -> PassStrength.High
                        else -> PassStrength.None
                    }
                    Logger2.log("checkPassStrength: levelCounter - $level,  strength ${result.name}")
                    strength.value = result
                }
            }
        }

        viewModelScope.launch {
            confirmNewPassword.collectLatest {
                updateButtonEnabled()
            }
        }
        // Clears all three fields when DateFormatter reports that they should be reset.
        if (DateFormatter.shouldResetFields()) {
            password.value = ""
            newPassword.value = ""
            confirmNewPassword.value = ""
        }
    }

    private fun updateButtonEnabled() {
        // Checks only emptiness; matching and strength rules are left to validateData at submit
        // time.
        isButtonEnabled.value =
            password.value.isNotEmpty() && newPassword.value.isNotEmpty() && confirmNewPassword.value.isNotEmpty()
        Logger2.log("${isButtonEnabled.value}isButtonClickable: ")
    }

    private suspend fun validateData(
        oldPassword: String,
        newPassword: String,
        confirmPassword: String,
    ): Boolean {
        // Checks run in order and each failure overwrites the message and event, so the last
        // failing check decides what the user sees.
        var isSuccess = true
        var messageContainer: ContainerData? = null
        var uiEvent: PassStrengthState.Error? = null

        if (oldPassword.length < 8) {
            messageContainer = ContainerData(false, R.string.error_while_trying_to_change_password, null, null)
            // Error(true) survives only when the old password is short and the two later checks
            // pass.
            uiEvent = PassStrengthState.Error(true)
            isSuccess = false
        }
        if (newPassword != confirmPassword) {
            messageContainer = ContainerData(false, R.string.passwords_not_match, null, null)
            uiEvent = PassStrengthState.Error(false)
            isSuccess = false
        }

        // Requires at least eight characters and a digit, on top of the four character-class
        // checks below.
        val pattern = Pattern.compile("(?=^.{8,}\$)(?=.*\\d)(?![.\\n])((?=.*[A-Z])|(?=.*[a-z])|(?=.*[^\\u0000-\\u0080])).*\$");
        val passed = pattern.matcher(newPassword).find();

        val upperCaseChar = "[A-Z]".toPattern()
        val lowerCaseChar = "[a-z]".toPattern()
        val digitChar = "[0-9]".toPattern()
        val specialChar = "[!@#\$%^&*()]".toPattern()

        val wasUpper = upperCaseChar.matcher(newPassword).find()
        val wasLower = lowerCaseChar.matcher(newPassword).find()
        val wasDigit = digitChar.matcher(newPassword).find()
        val wasSpecial = specialChar.matcher(newPassword).find()

        // Stricter than the strength meter: all four classes are required, so a password rated
        // Fair can still be rejected here.
        if (!wasUpper || !wasLower || !wasDigit || !wasSpecial || !passed) {
            messageContainer = ContainerData(false, R.string.error_while_trying_to_change_password, null, null)
            uiEvent = PassStrengthState.Error(false)
            isSuccess = false
        }

        return if (isSuccess) {
            progressBarVisibility.value = View.GONE
            true
        } else {
            messageState.value = messageContainer
            progressBarVisibility.value = View.VISIBLE
            // Non-null here because every path that clears isSuccess also sets uiEvent.
            _event.emit(uiEvent!!)
            false
        }
    }

    /**
     * Returns the launched Job; validation and the request both run on viewModelScope.
     */
    fun onChange(
        oldPassword: String,
        newPassword: String,
        confirmPassword: String,
    ) = viewModelScope.launch {
        if (validateData(oldPassword, newPassword, confirmPassword)) {
            Logger2.log("onChange data is valid")
            showLoading()
            val result = loginApi.restSdkManager.putUserPasswordRequest(
                PutUserPasswordBody(
                    oldPassword,
                    newPassword
                )
            )
            when (result) {
                is Result.Failure -> {
                    // The lambda shows the generic change-password error in the message container.
                    handleError(result, false) {
                        progressBarVisibility.value = View.VISIBLE
                        messageState.value = ContainerData(false, R.string.error_while_trying_to_change_password, null, null)
                    }
                }
                is Result.Success -> {
                    hideLoading()
                    // Strong is emitted when setup is done, Medium otherwise.
                    if (generalApi.isSetupDone()) {
                        _event.emit(PassStrengthState.Strong.INSTANCE)
                    } else {
                        _event.emit(PassStrengthState.Medium.INSTANCE)
                    }
                }
            }
        } else {
            Logger2.log("onChange data is NOT valid")
        }
    }
}
