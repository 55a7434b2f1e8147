/*
 * Configures a kotlinx.serialization Json instance. The constructor captures one boolean, and when
 * the Json factory calls this function with its JsonBuilder, that value is written into
 * ignoreUnknownKeys.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users.user.responses;

import kotlinx.serialization.json.JsonBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PostCustomerServiceResponse$toErrorObject$$inlined$jsonToObject$1 extends Lambda implements Function1 {
    public final boolean $ignoreUnknownKeys;

    public PostCustomerServiceResponse$toErrorObject$$inlined$jsonToObject$1(boolean ignoreUnknownKeys) {
        super(1);
        $ignoreUnknownKeys = ignoreUnknownKeys;
    }

    @Override
    public Object invoke(Object o) {
        // This is the generic Function1 entry point: it casts its argument to JsonBuilder and
        // returns Unit, since the builder block produces no value.
        invoke((JsonBuilder) o);
        return Unit.INSTANCE;
    }

    // Applies the captured ignoreUnknownKeys setting to the Json builder.
    public final void invoke(JsonBuilder $this$Json) {
        $this$Json.setIgnoreUnknownKeys($ignoreUnknownKeys);
    }
}
