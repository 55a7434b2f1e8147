/*
 * Configures a kotlinx JsonBuilder for PostUserProfilesResponse by setting ignoreUnknownKeys to
 * the stored flag. The Object overload casts its argument to JsonBuilder and returns Unit to
 * satisfy Function1.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonBuilder;

public final class PostUserProfilesIgnoreUnknownKeys extends Lambda implements Function1 {

    public final boolean ignoreUnknownKeys;

    public PostUserProfilesIgnoreUnknownKeys(boolean ignoreUnknownKeys) {
        // The argument 1 passed to Lambda is the arity, matching the one-argument invoke.
        super(1);
        this.ignoreUnknownKeys = ignoreUnknownKeys;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((JsonBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonBuilder jsonBuilder) {
        jsonBuilder.setIgnoreUnknownKeys(this.ignoreUnknownKeys);
    }
}
