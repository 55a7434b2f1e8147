package network.api;

import android.content.Context;

import f4.p;

import g4.j_2;

import gd.i;

public final class RequestConfig {
    public final p client;

    public final String tag = "JsonRequest";
    public RequestConfig(Context appContext) {
        i.e(appContext, "appContext");
        // Uses the application context so the client does not keep an activity alive.
        client = j_2.a(appContext.getApplicationContext());
    }
}
