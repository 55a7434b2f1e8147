/*
 * Koin factory body that builds an EcgRepositoryImpl around the ECGApi resolved from the same
 * scope.
 */
package app.di.modules;

import com.calbelio.smartheartrestapi.smartheartapi.api.ecgs.ECGApi;

import ecg.EcgRepositoryImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class EcgRepositoryFactory extends Lambda implements Function2 {

    public static final EcgRepositoryFactory instance = new EcgRepositoryFactory();

    @Override
    public final Object invoke(Object scope, Object it) {
        Scope scope1 = (Scope) scope;
        it = (ParametersHolder) it;
        Intrinsics.checkNotNullParameter(scope1, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The ECGApi lookup passes no qualifier and no parameters. It fails unless the API module
        // is loaded, and each call gets a fresh API object, because that binding is a factory.
        return new EcgRepositoryImpl(
                (ECGApi) scope1.get(Reflection.getOrCreateKotlinClass(ECGApi.class), null, null));
    }

    public EcgRepositoryFactory() {
        super(2);
    }
}
