/*
 * Configures the JsonBuilder that NewLoginResponse.toErrorObject uses, setting ignoreUnknownKeys
 * to the flag given at construction.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.response.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonBuilder;

public final class NewLoginResponseJsonConfig extends Lambda<Unit> implements Function1<JsonBuilder, Unit> {
    public final boolean $ignoreUnknownKeys;

    public NewLoginResponseJsonConfig(boolean ignoreUnknownKeys) {
        super(1);
        this.$ignoreUnknownKeys = ignoreUnknownKeys;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(JsonBuilder jsonBuilder) {
        Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
        // With true, error-body keys that ErrorJsonResponse does not declare are skipped instead
        // of raising an error.
        jsonBuilder.setIgnoreUnknownKeys(this.$ignoreUnknownKeys);
        return Unit.INSTANCE;
    }
}
