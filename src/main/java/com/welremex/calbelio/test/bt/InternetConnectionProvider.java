package com.welremex.calbelio.test.bt;

import android.content.ComponentCallbacks;

import app.scope.Function0;

import com.welremex.calbelio.ui.models.InternetConnectionManager;

import components.DateFormatter;

import runtime.Lambda;
import runtime.Reflection;

/**
 * Lazy initializer that fetches InternetConnectionManager from the Koin container reached through
 * owner. Koin must be started before the first read.
 */
public final class InternetConnectionProvider extends Lambda implements Function0 {
    public final ComponentCallbacks owner;

    public InternetConnectionProvider(ComponentCallbacks $owner) {
        super(0);
        this.owner = $owner;
    }

    @Override
    public final Object invoke() {
        return DateFormatter.getKoin(this.owner).get(null
                , Reflection.getOrCreateKotlinClass(InternetConnectionManager.class), null
        );
    }
}
