package com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response;

import de.d_2;

import app.scope.l_2;

import gd.j_2;

// Json builder action that sets the ignoreUnknownKeys flag
public final class EcgHeaderJsonConfig extends j_2 implements l_2 {
    public final boolean ignoreUnknownKeys;

    public EcgHeaderJsonConfig(boolean z) {
        super(1);
        this.ignoreUnknownKeys = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not the builder type throws ClassCastException.
        invoke((d_2) obj);
        return wc.l_2.a;
    }

    public final void invoke(d_2 jsonBuilder) {
        // Only this one flag is set, and other builder settings are left as they are.
        jsonBuilder.b = this.ignoreUnknownKeys;
    }
}
