/*
 * Stores app settings, per-user flags and JSON-serialized models in an EncryptedSharedPreferences
 * file protected by an AES256-GCM master key. Every write commits synchronously, and most writes
 * go through the generic putValue helper. Per-user entries use keys built by getKey, which puts
 * the user id in front of the base key. The app config is decoded once in init and held in
 * cachedAppConfig, which saveAppConfig refreshes, so appConfig() never reads the file. AppConfig
 * is serialized with kotlinx Json, and the other models with ApiClientInitializer.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.welremex.calbelio.ui.models.InfoLinksListModel
import com.welremex.calbelio.ui.models.SHLDeviceInfo
import com.welremex.calbelio.ui.models.TooltipVisibilityHelper
import app.device.AppConfig
import app.serialization.ApiClientInitializer
import logging.Logger2
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SharedPrefsAppStorage(appContext: Context) : AppPreferences {

    /**
     * Base keys for stored values; guidanceTypeKey and sharedECGEmailKey are combined with a user
     * id by getKey, and the others are used as they stand.
     */
    private val appConfigKey = "appConfigKey"
    private val firstTimeScreensKey = "firstTimeScreensKey"
    private val deviceSnKey = "deviceSnKey"
    private val languageKey = "languageKey"
    private val sharedECGEmailKey = "sharedECGEmailKey"
    private val shlDeviceInfoKey = "shlDeviceInfoKey"
    private val guidanceTypeKey = "guidanceTypeKey"
    private val staticLinksKey = "staticLinksKey"
    private val soundKey = "soundKey"
    private val userEmailKey = "userEmailKey"
    private val userToolTipKey= "userToolTipKey"
    private val gson = ApiClientInitializer()
    private val prefs: SharedPreferences
    /**
     * Holds the stored app config in memory; it stays null until one is saved if the file holds
     * none.
     */
    private var cachedAppConfig: AppConfig? = null

    init {
        // Preference names are encrypted with AES256-SIV, which is deterministic, so lookups by
        // the same key still find the entry; values use AES256-GCM.
        val masterKey = MasterKey.Builder(appContext)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        prefs = EncryptedSharedPreferences.create(
            appContext,
            "app_shared_preferences",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

        // ignoreUnknownKeys lets stored JSON carrying fields that AppConfig lacks still parse; a
        // string that is not valid AppConfig JSON makes decodeFromString throw out of the
        // constructor.
        cachedAppConfig = prefs
            .getString(appConfigKey, null)
            ?.let { Json { ignoreUnknownKeys = true }.decodeFromString<AppConfig>(it) }
    }

    private fun getKey(prefix: String, key: String): String {
        // For example, getKey("u42", "guidanceTypeKey") gives "u42 - guidanceTypeKey", and every
        // call writes that combined key to Logger2.
        val combinedKey = "$prefix - $key"
        Logger2.log("useKeyPerUser: key - $combinedKey")
        return combinedKey
    }

    /**
     * Returns only the cache, so a value written to the file by other means after construction is
     * not seen here.
     */
    override fun appConfig(): AppConfig?
        = cachedAppConfig

    override fun saveAppConfig(appConfig: AppConfig) {
        prefs.edit().apply {
            val json = Json.encodeToString(appConfig)
            Log.d("objectToJson", json)
            putString(appConfigKey, json)
            commit()
        }
        // The cache is updated only after commit has returned.
        cachedAppConfig = appConfig
    }

    override fun saveDeviceInfo(info: SHLDeviceInfo) {
        putValue(shlDeviceInfoKey, gson.toJson(info), SharedPreferences.Editor::putString)
    }

    override fun isGuidanceTypeEnabled(userId: String): Boolean {
        return prefs.getBoolean(getKey(userId, guidanceTypeKey), false)
    }

    override fun getSharedEcgEmail(userId: String): String? {
        return prefs.getString(getKey(userId, sharedECGEmailKey), null)
    }

    override fun saveUserEmail(userId: String, email: String) {
        putValue(userEmailKey, email, SharedPreferences.Editor::putString)
    }

    override fun getUserEmail(userId: String): String {
        // The "" default together with orEmpty means callers get an empty string, never null, when
        // no email is stored.
        return prefs.getString(userEmailKey, "").orEmpty()
    }

    override fun hasSeenFirstTimeScreens() =
        prefs.getBoolean(firstTimeScreensKey, false)

    override fun getDeviceSn(): Long =
        prefs.getLong(deviceSnKey, -1)

    override fun saveLanguage(language: String) {
        putValue(languageKey, language, SharedPreferences.Editor::putString)
    }

    override fun getDeviceInfo(): SHLDeviceInfo? {
        return prefs
            .getString(shlDeviceInfoKey, null)
            ?.let { gson.fromJson(SHLDeviceInfo::class.java, it) }
    }

    override fun isSoundEnabled(): Boolean {
        // Sound counts as enabled when nothing is stored.
        return prefs.getBoolean(soundKey, true)
    }

    override fun getStaticLinks(): InfoLinksListModel? {
        val jsonString = prefs.getString(staticLinksKey, "")
        // A missing or blank entry returns null without any attempt to parse it.
        if (jsonString.isNullOrBlank()) {
            return null
        }
        return ApiClientInitializer().fromJson(InfoLinksListModel::class.java, jsonString)
    }

    override fun setSoundEnabled(enabled: Boolean) {
        putValue(soundKey, enabled, SharedPreferences.Editor::putBoolean)
    }

    override fun saveStaticLinks(links: InfoLinksListModel) {
        val jsonString = ApiClientInitializer().toJson(links)
        putValue(staticLinksKey, jsonString, SharedPreferences.Editor::putString)
    }

    override fun discardSharedEcgEmail(userId: String) {
    }

    override fun setGuidanceTypeEnabled(userId: String, enabled: Boolean) {
        putValue(
            getKey(userId, guidanceTypeKey),
            enabled,
            SharedPreferences.Editor::putBoolean
        )
    }

    override fun markFirstTimeScreensSeen() {
        putValue(firstTimeScreensKey, true, SharedPreferences.Editor::putBoolean)
    }

    override fun getLanguage(): String? =
        prefs.getString(languageKey, null)

    override fun saveSharedEcgEmail(userId: String, email: String) {
        putValue(getKey(userId, sharedECGEmailKey), email, SharedPreferences.Editor::putString)
    }

    override fun saveDeviceSn(sn: Long) {
        prefs.edit().apply {
            putLong(deviceSnKey, sn)
            commit()
        }
    }

    fun saveTooltipVisibilityHelper(tooltipVisibilityHelper: TooltipVisibilityHelper) {
        val helperJson = ApiClientInitializer().toJson(tooltipVisibilityHelper)
        putValue(userToolTipKey, helperJson, SharedPreferences.Editor::putString)
        cachedTooltipVisibilityHelper = tooltipVisibilityHelper
    }

    private var cachedTooltipVisibilityHelper: TooltipVisibilityHelper? = null
    fun getTooltipVisibilityHelper(): TooltipVisibilityHelper {
        // The cached helper set by saveTooltipVisibilityHelper wins; otherwise the stored JSON is
        // parsed, or a default TooltipVisibilityHelper is returned when nothing is stored, and
        // neither result is put into the cache.
        return cachedTooltipVisibilityHelper ?: let {
            val jsonString = prefs.getString(userToolTipKey, "")
            if (jsonString.isNullOrBlank()) {
                TooltipVisibilityHelper()
            } else {
                ApiClientInitializer().fromJson(TooltipVisibilityHelper::class.java, jsonString)
            }
        }
    }

    /**
     * putFunction is an Editor extension reference such as SharedPreferences.Editor::putString, so
     * this one helper can write any value type; each call opens its own editor and commits a
     * single key.
     */
    private fun <T> putValue(key: String, value: T, putFunction: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor) {
        prefs.edit().putFunction(key, value).commit()
    }

}
