/*
 * Koin factory body that builds LoginAppServiceImpl from two beans resolved in the calling scope:
 * the login API and the session storage.
 */
package app.di.modules;

import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.INewLoginApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.login.LoginAppServiceImpl;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import storage.SessionStorage;

public final class NewLoginRepositoryFactory extends Lambda implements Function2 {

    public static final NewLoginRepositoryFactory instance = new NewLoginRepositoryFactory();

    @Override
    public final Object invoke(Object scope, Object it) {
        Scope scope1 = (Scope) scope;
        it = (ParametersHolder) it;
        Intrinsics.checkNotNullParameter(scope1, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The login API comes from a factory binding and is new per call. SessionStorage is the
        // singleton from DataSourceModuleDefinition, so every service shares one storage. Either
        // lookup fails if its module is not loaded.
        return new LoginAppServiceImpl(
                (INewLoginApi) scope1.get(Reflection.getOrCreateKotlinClass(INewLoginApi.class), null, null),
                (SessionStorage) scope1.get(Reflection.getOrCreateKotlinClass(SessionStorage.class), null, null));
    }

    public NewLoginRepositoryFactory() {
        super(2);
    }
}
