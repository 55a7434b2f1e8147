/*
 * Stores session tokens, server URLs and a device id as strings in encrypted shared preferences
 * under fixed key names. Every write goes through commit, which writes to disk before returning.
 * Only the auth token is also kept in memory: setAuthToken and clearAuthToken update the cache
 * along with the file, and getAuthToken fills it on first read. getDeviceId creates and saves a
 * random id the first time none is stored.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

import java.util.UUID;

import kotlin.text.StringsKt;

import timber.log.Timber;

public final class SessionStorageImpl implements SessionStorage {

    /* Store values */
    public final SharedPreferences encryptedPrefs;

    /* Key names to persist in shared pref */
    public final String authTokenKeyName = "authTokenKey";
    public final String lttTokenKeyName = "lttTokenKey";
    public final String backendUrlKeyName = "backendUrlKey";
    public final String ecgWsUrlKeyName = "ecgWSUrlKey";
    public final String deviceIdKeyName = "deviceIdKey";
    public final String passExpiredTokenKeyName = "passExpiredTokenKey";
    /* Cache the authToken for faster access */
    public String cachedAuthToken;

    public SessionStorageImpl(Context appContext) {
        super();
        MasterKey.Builder masterKeyBuilder = new MasterKey.Builder(appContext);
        // Master key for the preferences file, using AES-256 in GCM mode.
        masterKeyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
        // Key names use deterministic AES256_SIV so a lookup finds the same entry again; values
        // use AES256_GCM. The keystore failures are checked exceptions in Java only.
        try {
            this.encryptedPrefs = EncryptedSharedPreferences.create(appContext, "rest_api_shared_preferences", masterKeyBuilder.build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (GeneralSecurityException | IOException e) {
            // Any keystore or file error makes construction fail, so no instance exists without
            // working storage.
            throw new IllegalStateException(e);
        }
    }

    /* Saving */

    @Override
    public final void setAuthToken(String authToken) {
        SharedPreferences.Editor editor = this.encryptedPrefs.edit();
        // A null token removes the key, as putString with null does for shared preferences, and
        // the cache becomes null too.
        editor.putString(this.authTokenKeyName, authToken);
        editor.commit();
        // The cache is updated after the commit, so the next getAuthToken returns this value
        // without reading the file.
        this.cachedAuthToken = authToken;
    }

    @Override
    public final void setLttToken(String lttToken) {
        SharedPreferences.Editor editor = this.encryptedPrefs.edit();
        editor.putString(this.lttTokenKeyName, lttToken);
        editor.commit();
    }

    @Override
    public final void setBackendUrl(String backendUrl) {
        SharedPreferences.Editor editor = this.encryptedPrefs.edit();
        editor.putString(this.backendUrlKeyName, backendUrl);
        editor.commit();
    }

    @Override
    public final void setEcgWsUrl(String ecgWsUrl) {
        SharedPreferences.Editor editor = this.encryptedPrefs.edit();
        editor.putString(this.ecgWsUrlKeyName, ecgWsUrl);
        editor.commit();
    }

    @Override
    public final void setPassExpiredToken(String passExpiredToken) {
        SharedPreferences.Editor editor = this.encryptedPrefs.edit();
        editor.putString(this.passExpiredTokenKeyName, passExpiredToken);
        editor.commit();
    }

    /* Load */
    @Override
    public final String getAuthToken() {
        String authToken = this.cachedAuthToken;
        if (authToken == null) {
            // Example: with no token stored, this reads null and the cache stays null, so each
            // call reads the file again until a token is set.
            authToken = encryptedPrefs.getString(authTokenKeyName, null);
            this.cachedAuthToken = authToken;
        }
        return authToken;
    }

    // Returns the stored device id, generating and storing a random one when none exists yet.
    @Override
    public final String getDeviceId() {
        String deviceId = encryptedPrefs.getString(deviceIdKeyName, null);
        String message = "getAndGenerateDeviceId: deviceId - " + deviceId;
        Timber.Forest log = Timber.Forest;
        log.d(message, new Object[0]);
        // A stored blank id such as "  " counts as missing and is replaced.
        if (deviceId == null || StringsKt.isBlank(deviceId)) {
            // Random UUID string, saved before returning so later calls get the same value.
            deviceId = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = this.encryptedPrefs.edit();
            editor.putString(this.deviceIdKeyName, deviceId);
            editor.commit();
            log.d("getOrGenerateDeviceId: Generating deviceID for the smartphone, deviceId - " + deviceId);
        }

        return deviceId;
    }

    @Override
    public final String getLttToken() {
        // Not cached: each call reads the encrypted file and returns null when nothing is stored.
        return encryptedPrefs.getString(lttTokenKeyName, null);
    }

    @Override
    public final String getBackendUrl() {
        return encryptedPrefs.getString(backendUrlKeyName, null);
    }

    @Override
    public final String getEcgWsUrl() {
        return encryptedPrefs.getString(ecgWsUrlKeyName, null);
    }

    @Override
    public final String getPassExpiredToken() {
        return encryptedPrefs.getString(passExpiredTokenKeyName, null);
    }

    /* Delete */
    @Override
    public final void clearAuthToken() {
        SharedPreferences.Editor editor = this.encryptedPrefs.edit();
        // Removing the key and clearing the cache together keeps getAuthToken from returning the
        // old value.
        editor.remove(this.authTokenKeyName);
        editor.commit();
        this.cachedAuthToken = null;
    }

}
