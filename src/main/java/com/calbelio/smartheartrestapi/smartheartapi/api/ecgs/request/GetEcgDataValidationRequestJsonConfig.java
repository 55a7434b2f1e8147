package com.calbelio.smartheartrestapi.smartheartapi.api.ecgs.request;

import de.d_2;

import app.scope.l_2;

import gd.i;
import gd.j_2;

public final class GetEcgDataValidationRequestJsonConfig extends j_2 implements l_2 {
    public final boolean ignoreUnknownKeys;

    public GetEcgDataValidationRequestJsonConfig(boolean ignoreUnknownKeys) {
        super(1);
        this.ignoreUnknownKeys = ignoreUnknownKeys;
    }

    @Override
    public Object invoke(Object arg) {
        // Any argument that is not a d_2 throws ClassCastException here.
        d_2 jsonBuilder = (d_2) arg;
        invoke(jsonBuilder);
        return wc.l_2.a;
    }

    public final void invoke(d_2 $this$Json) {
        i.e($this$Json, "$this$Json");
        // Only the builder's b field is set; everything else keeps its value.
        $this$Json.b = this.ignoreUnknownKeys;
    }
}
