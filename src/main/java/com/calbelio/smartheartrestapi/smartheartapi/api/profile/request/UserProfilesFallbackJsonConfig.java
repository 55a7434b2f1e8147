/*
 * Holds one boolean and copies it into JsonBuilder.ignoreUnknownKeys when run as a Json(...)
 * builder action; GetUserProfilesRequest uses it with true for its retry decode.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.request;

import kotlinx.serialization.json.JsonBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Json builder action that sets the ignoreUnknownKeys flag
public final class UserProfilesFallbackJsonConfig extends Lambda implements Function1 {
    public final boolean ignoreUnknownKeys;

    public UserProfilesFallbackJsonConfig(boolean z) {
        super(1);
        this.ignoreUnknownKeys = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // The generic Function1 entry casts to JsonBuilder, applies the setting and returns Unit.
        invoke((JsonBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonBuilder jsonBuilder) {
        jsonBuilder.setIgnoreUnknownKeys(this.ignoreUnknownKeys);
    }
}
