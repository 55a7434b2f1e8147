package shareecg

import android.util.Patterns
import app.base.BaseFragViewModel
import app.facade.ElectrodeInfoFormatter
import app.session.UserAccount
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welremex.calbelio.ui.customviews.MessageContainer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import logging.Logger2

/**
 * Sharing an ECG by e-mail: the address field, the option to include the user's own address, the
 * addresses used before (kept per user in the preferences) and the send (ShareEcgSendSuspend).
 */
class ShareECGViewModel(@JvmField val generalApi: ElectrodeInfoFormatter) : BaseFragViewModel() {

    /** The id of the ECG to share, set by loadEmails. */
    var ecgId: String = ""

    /** Visibility of the error message. */
    @JvmField
    val progressVisibility = MutableStateFlow(8)

    /** The user's own address. */
    @JvmField
    val selfEmail = MutableStateFlow("")

    /** The address typed or picked. */
    @JvmField
    val emailInput = MutableStateFlow("")

    @JvmField
    val errorMessage = MutableStateFlow<MessageContainer.ContainerData?>(null)

    /** Also send the ECG to the user's own address. */
    @JvmField
    val includeSelf = MutableStateFlow(false)

    /** Keeps the last state, so the list is not lost when it is ready before the screen collects. */
    val stateChannel = MutableSharedFlow<ShareEcgState>(replay = 1)

    val ecgModel = stateChannel.asSharedFlow()

    private val gson = Gson()

    /** The addresses used before, newest first. */
    var previousEmails: List<UserAccount> = emptyList()
        private set

    /**
     * Prepares the screen for one ECG: the user's own address and the addresses used before.
     */
    fun loadEmails(ecgId: String) {
        this.ecgId = ecgId
        val userId = generalApi.stateModel.userId
        selfEmail.value = generalApi.appSharedPreferences.getUserEmail(userId)
        previousEmails = readPreviousEmails(generalApi.appSharedPreferences.getSharedEcgEmail(userId))
        Logger2.debug("loadEmails: ${previousEmails.size} previous addresses")
        stateChannel.tryEmit(ShareEcgState.Success(previousEmails, false))
    }

    /** An address from the list or the contacts was picked. */
    fun onEmailPicked(email: String) {
        emailInput.value = email
    }

    /** True when the address has a valid e-mail form. */
    fun isValidEmail(email: String): Boolean =
        email.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    /**
     * Puts the address first in the list of addresses used before (with the time of use) and
     * stores the list.
     */
    fun rememberEmail(email: String) {
        val now = System.currentTimeMillis()
        previousEmails = listOf(UserAccount(email, now)) + previousEmails.filter { it.email != email }
        generalApi.appSharedPreferences.saveSharedEcgEmail(generalApi.stateModel.userId, gson.toJson(previousEmails))
    }

    /**
     * The stored list is JSON; a plain address (as stored by older versions) counts as one entry.
     */
    private fun readPreviousEmails(stored: String?): List<UserAccount> {
        if (stored.isNullOrBlank()) return emptyList()
        return try {
            gson.fromJson<List<UserAccount>>(stored, object : TypeToken<List<UserAccount>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            listOf(UserAccount(stored, 0L))
        }
    }
}
