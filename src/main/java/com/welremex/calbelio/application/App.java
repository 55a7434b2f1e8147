/*
 * Starts the application's dependency injection and exposes the running Application object.
 * Android calls attachBaseContext first, which swaps the base context for the one
 * RuntimeLocaleChanger returns for "en". onCreate then records the instance in a static field and
 * builds, configures and publishes the Koin container under the GlobalContext lock.
 * Companion.getApp reads that static field, so it only works after onCreate has run.
 */
package com.welremex.calbelio.application;

import android.app.Application;
import android.content.Context;

import org.koin.core.context.GlobalContext;

import app.di.KoinModuleList;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import com.welremex.calbelio.ui.models.RuntimeLocaleChanger;

import org.koin.core.error.KoinAppAlreadyStartedException;

import org.koin.android.ext.koin.KoinExtKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.KoinApplication;

final public class App extends Application {

    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before Koin starts, so any instance created during startKoin that calls
        // Companion.getApp already finds it.
        instance = this;

        GlobalContext globalContext = GlobalContext.INSTANCE;

        // Configures the Koin application with the Android context and the app modules
        final class StartKoinBlock extends Lambda implements Function1 {
            public StartKoinBlock() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                KoinApplication receiver = (KoinApplication) o;
                Intrinsics.checkNotNullParameter(receiver, "$this$startKoin");
                // Registers this Application as the Android context that Koin definitions can
                // resolve.
                KoinExtKt.androidContext(receiver, App.this);
                receiver.modules(
                        KoinModuleList.databaseModule,
                        KoinModuleList.dispatcherModule,
                        KoinModuleList.useCaseModule,
                        KoinModuleList.repositoryModule,
                        KoinModuleList.sharedPrefsModule,
                        KoinModuleList.networkModule,
                        KoinModuleList.apiServiceModule,
                        KoinModuleList.viewModelsModule,
                        KoinModuleList.facadesModule
                );
                return Unit.INSTANCE;
            }
        }
        StartKoinBlock startKoinBlock = new StartKoinBlock();
        // The check and the publication share one lock, so a second start on any thread fails with
        // KoinAppAlreadyStartedException instead of replacing the container.
        synchronized (globalContext) {
            KoinApplication koinStartContext = KoinApplication.Companion.init();
            // A fresh KoinApplication gets the context and all nine modules before startKoin runs,
            // so the container is complete when it becomes globally visible.
            startKoinBlock.invoke(koinStartContext);
            // Publishes the container (it throws KoinAppAlreadyStartedException when one is already
            // started) and creates the eager instances.
            globalContext.startKoin(koinStartContext);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        // Runs before onCreate, so every later resource lookup through this Application sees the
        // wrapped context.
        base = RuntimeLocaleChanger.INSTANCE.wrapContext(base, "en");
        super.attachBaseContext(base);
    }

    public static final class Companion {
        public static App getApp() {
            App app = App.instance;
            if (app != null) {
                return app;
            } else {
                // This call always throws, so the following throw null only satisfies the
                // compiler; calling getApp before onCreate fails here.
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            }
        }
    }
}
