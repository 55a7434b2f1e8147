/*
 * Keeps the app language in a static cache backed by AppPreferences, which is injected through
 * Koin when the class loads. getAppSupportedLanguage fills the cache from preferences the first
 * time it runs, and saveLanguage writes to both the preferences and the cache.
 * setCacheStoredLanguage changes only the cache. In every path, getAppSupportedLanguage returns
 * Language.English.
 */
package com.welremex.calbelio.ui.models;

import org.koin.java.KoinJavaComponent;

import android.content.res.Resources;

import logging.Logger2;

import kotlin.jvm.internal.Intrinsics;

import model.enums.Language;

import app.storage.AppPreferences;

public final class GlobalFunctions {
    
    private static final AppPreferences appSP = KoinJavaComponent.<AppPreferences>inject(AppPreferences.class).getValue();
    public static final int $stable;
    /**
     * Null until a language is read or saved; a null stored preference leaves it null, so the
     * preferences are read again on the next call.
     */
    private static String cacheStoredLanguage;
    public static final GlobalFunctions INSTANCE = new GlobalFunctions();
    
    /**
     * Three outcomes: a stored language returns English; no stored language and no system locales
     * returns English without saving; otherwise English's code is saved first, so later calls find
     * a stored value.
     */
    public final Language getAppSupportedLanguage() {
        
        Language defaultLanguage = Language.English;
        
        if (cacheStoredLanguage == null) {
            cacheStoredLanguage = appSP.getLanguage();
        }
        
        Logger2.log(Intrinsics.stringPlus("getAppSupportedLanguage: storedLanguage - ", cacheStoredLanguage));
        
        if (cacheStoredLanguage != null) {
            Intrinsics.areEqual(cacheStoredLanguage, "en");
            return defaultLanguage;
        }
        
        if (Resources.getSystem().getConfiguration().getLocales().isEmpty()) {
            return defaultLanguage;
        }
        
        Intrinsics.areEqual(Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage(), "en");
        saveLanguage(defaultLanguage.code);
        
        return defaultLanguage;
    }
    
    public final String getCacheStoredLanguage() {
        return cacheStoredLanguage;
    }
    
    /**
     * Writes the preferences before the cache, so a failed write leaves the cache unchanged.
     */
    public final void saveLanguage(String languageCode) {
        
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        
        appSP.saveLanguage(languageCode);
        
        cacheStoredLanguage = languageCode;
    }

    /**
     * Changes only the cache, not the preferences, so the value is lost when the process restarts.
     */
    public final void setCacheStoredLanguage(String str) {
        cacheStoredLanguage = str;
    }
    
    static {
        $stable = 8;
    }
    
    private GlobalFunctions() {
    }
    
}
