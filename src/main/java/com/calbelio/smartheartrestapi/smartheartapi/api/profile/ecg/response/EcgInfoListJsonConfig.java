/*
 * Holds one boolean and copies it into JsonBuilder.ignoreUnknownKeys when run as a Json(...)
 * builder action; GetProfileEcgInfoListResponse passes true for its error decoding.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response;

import kotlinx.serialization.json.JsonBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Json builder action that sets the ignoreUnknownKeys flag
public final class EcgInfoListJsonConfig extends Lambda implements Function1 {
    public final boolean ignoreUnknownKeys;

    public EcgInfoListJsonConfig(boolean z) {
        super(1);
        this.ignoreUnknownKeys = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // The Object overload is the Function1 entry the Json factory calls; it casts to
        // JsonBuilder and returns Unit.
        invoke((JsonBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonBuilder jsonBuilder) {
        jsonBuilder.setIgnoreUnknownKeys(this.ignoreUnknownKeys);
    }
}
