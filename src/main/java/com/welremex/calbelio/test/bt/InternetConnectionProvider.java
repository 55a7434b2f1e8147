/*
 * Supplies an InternetConnectionManager as the initializer of a Kotlin lazy: invoke looks the type
 * up in the Koin container reached through the owner component, with no qualifier or parameters.
 * Each call performs a fresh lookup, so whether the same object comes back depends on how that
 * definition is declared.
 */
package com.welremex.calbelio.test.bt;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import com.welremex.calbelio.ui.models.InternetConnectionManager;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class InternetConnectionProvider extends Lambda implements Function0 {
    public final ComponentCallbacks owner;

    public InternetConnectionProvider(ComponentCallbacks $owner) {
        super(0);
        this.owner = $owner;
    }

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.owner).get(
                Reflection.getOrCreateKotlinClass(InternetConnectionManager.class), null, null
        );
    }
}
