/*
 * Koin factory body that returns a new ECGApiImpl on every call. The scope and parameters are only
 * null-checked, because the implementation takes no dependencies.
 */
package app.di.modules;

import com.calbelio.smartheartrestapi.smartheartapi.api.ecgs.ECGApiImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class EcgApiFactory extends Lambda implements Function2 {

    public static final EcgApiFactory instance = new EcgApiFactory();

    @Override
    public final Object invoke(Object scope, Object it) {
        Scope scope1 = (Scope) scope;
        it = (ParametersHolder) it;
        Intrinsics.checkNotNullParameter(scope1, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Runs once per lookup, because ApiModuleDefinition registers it with Kind.Factory.
        return new ECGApiImpl();
    }

    public EcgApiFactory() {
        super(2);
    }
}
