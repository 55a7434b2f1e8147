/*
 * Koin definition body that builds the session storage implementation from the Android context
 * held by the Koin container.
 */
package app.di.modules;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import org.koin.android.ext.koin.ModuleExtKt;

import storage.SessionStorageImpl;

public final class DataSourceFactory extends Lambda implements Function2 {

    public static final DataSourceFactory instance = new DataSourceFactory();

    @Override
    public final Object invoke(Object scope, Object it) {
        Scope scope1 = (Scope) scope;
        it = (ParametersHolder) it;
        Intrinsics.checkNotNullParameter(scope1, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidContext fails if Koin start-up registered no Android context, so this singleton
        // can be created only after that setup.
        return new SessionStorageImpl(ModuleExtKt.androidContext(scope1));
    }

    public DataSourceFactory() {
        super(2);
    }
}
