/*
 * Configuration lambda applied to a new KoinApplication. It binds the Android context and
 * registers the core, data-source, API and repository modules, which the providers later resolve
 * from.
 */
package app.network2;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.KoinApplication;

import app.di.modules.ApiModules;

import org.koin.android.ext.koin.KoinExtKt;

import di.CoreModules;

public final class KoinSetup extends Lambda implements Function1 {
    public final Context context;

    public KoinSetup(Context ctx) {
        super(1);
        context = ctx;
    }

    @Override
    public final Object invoke(Object obj) {
        KoinApplication ctx = (KoinApplication) obj;
        Intrinsics.checkNotNullParameter(ctx, "$this$koinApplication");
        // Uses the application context rather than the given one, so Koin keeps a context that
        // lives as long as the process, not a possibly short-lived Activity.
        Context appCtx = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appCtx, "context.applicationContext");
        KoinExtKt.androidContext(ctx, appCtx);
        ctx.modules(CoreModules.coreModule, ApiModules.dataSourceModule, ApiModules.apiModule, ApiModules.repositoryModule);
        return Unit.INSTANCE;
    }
}
