/*
 * Holds one Volley request queue built from the application context, so the queue keeps no
 * activity alive, plus a fixed tag for requests.
 */
package network.api;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import kotlin.jvm.internal.Intrinsics;

public final class RequestConfig {
    public final RequestQueue client;

    public final String tag = "JsonRequest";
    public RequestConfig(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        client = Volley.newRequestQueue(appContext.getApplicationContext());
    }
}
