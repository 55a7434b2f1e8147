/*
 * Koin factory body that builds a UserRemoteDataSourceImpl on the UserApi resolved from the same
 * scope, for the UserRemoteDataSource binding.
 */
package app.di.modules;

import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.UserApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import user.UserRemoteDataSourceImpl;

public final class UserRepositoryFactory extends Lambda implements Function2 {

    public static final UserRepositoryFactory instance = new UserRepositoryFactory();

    @Override
    public final Object invoke(Object scope, Object it) {
        Scope scope1 = (Scope) scope;
        it = (ParametersHolder) it;
        Intrinsics.checkNotNullParameter(scope1, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // UserApi is looked up without a qualifier or parameters. It fails if the API module is
        // absent, and it yields a separate API object for each data source.
        return new UserRemoteDataSourceImpl(
                (UserApi) scope1.get(Reflection.getOrCreateKotlinClass(UserApi.class), null, null));
    }

    public UserRepositoryFactory() {
        super(2);
    }
}
