/*
 * Koin factory body that wraps the InfoApi from the calling scope in a new InfoRepository, which
 * RepositoryModuleDefinition binds to InfoRepositoryApi.
 */
package app.di.modules;

import com.calbelio.smartheartrestapi.smartheartapi.api.info.InfoApi;

import info.InfoRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class InfoRepositoryFactory extends Lambda implements Function2 {

    public static final InfoRepositoryFactory instance = new InfoRepositoryFactory();

    @Override
    public final Object invoke(Object scope, Object it) {
        Scope scope1 = (Scope) scope;
        it = (ParametersHolder) it;
        Intrinsics.checkNotNullParameter(scope1, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // InfoApi is looked up with no qualifier or parameters. The lookup fails if the API module
        // is not loaded, and each repository gets its own API object, because InfoApi is bound as
        // a factory.
        return new InfoRepository(
                (InfoApi) scope1.get(Reflection.getOrCreateKotlinClass(InfoApi.class), null, null));
    }

    public InfoRepositoryFactory() {
        super(2);
    }
}
