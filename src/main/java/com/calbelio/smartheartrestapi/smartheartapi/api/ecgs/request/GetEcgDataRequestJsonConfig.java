package com.calbelio.smartheartrestapi.smartheartapi.api.ecgs.request;

import kotlinx.serialization.json.JsonBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GetEcgDataRequestJsonConfig extends Lambda implements Function1 {
    public final boolean ignoreUnknownKeys;

    public GetEcgDataRequestJsonConfig(boolean ignoreUnknownKeys) {
        super(1);
        this.ignoreUnknownKeys = ignoreUnknownKeys;
    }

    @Override
    public Object invoke(Object arg) {
        // Any argument that is not a JsonBuilder throws ClassCastException here.
        JsonBuilder jsonBuilder = (JsonBuilder) arg;
        invoke(jsonBuilder);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonBuilder $this$Json) {
        Intrinsics.checkNotNullParameter($this$Json, "$this$Json");
        // Only ignoreUnknownKeys is set; everything else keeps its value.
        $this$Json.setIgnoreUnknownKeys(this.ignoreUnknownKeys);
    }
}
