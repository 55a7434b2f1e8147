/*
 * Declares the read and write pairs for the app's stored settings. Reads of the app config, device
 * info, shared ECG email, language and static links return nullable types, so each caller must
 * handle a value that was never saved.
 */
package app.storage

import app.device.AppConfig
import com.welremex.calbelio.ui.models.InfoLinksListModel
import com.welremex.calbelio.ui.models.SHLDeviceInfo

/**
 * The app's own persistent settings (SharedPrefsAppStorage): app config, device, language, links
 * and the per-user flags. Per-user values take the user id.
 */
interface AppPreferences {

    fun appConfig(): AppConfig?

    fun saveAppConfig(appConfig: AppConfig)

    fun saveDeviceInfo(info: SHLDeviceInfo)

    fun getDeviceInfo(): SHLDeviceInfo?

    fun isGuidanceTypeEnabled(userId: String): Boolean

    fun setGuidanceTypeEnabled(userId: String, enabled: Boolean)

    fun getSharedEcgEmail(userId: String): String?

    fun saveSharedEcgEmail(userId: String, email: String)

    fun discardSharedEcgEmail(userId: String)

    fun saveUserEmail(userId: String, email: String)

    fun getUserEmail(userId: String): String

    /**
     * This takes no user id, so the first-time flag is shared by every user who signs in on this
     * install.
     */
    fun hasSeenFirstTimeScreens(): Boolean

    fun markFirstTimeScreensSeen()

    fun getDeviceSn(): Long

    fun saveDeviceSn(sn: Long)

    fun saveLanguage(language: String)

    fun getLanguage(): String?

    fun isSoundEnabled(): Boolean

    fun setSoundEnabled(enabled: Boolean)

    fun getStaticLinks(): InfoLinksListModel?

    fun saveStaticLinks(links: InfoLinksListModel)
}
