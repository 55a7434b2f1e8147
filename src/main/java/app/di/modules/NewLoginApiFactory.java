/*
 * Koin factory body that creates a NewLoginApiImpl with no dependencies each time INewLoginApi is
 * resolved. The scope and parameters are only null-checked.
 */
package app.di.modules;

import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.NewLoginApiImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class NewLoginApiFactory extends Lambda implements Function2 {

    public static final NewLoginApiFactory instance = new NewLoginApiFactory();

    @Override
    public final Object invoke(Object scope, Object it) {
        Scope scope1 = (Scope) scope;
        it = (ParametersHolder) it;
        Intrinsics.checkNotNullParameter(scope1, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // No instance is kept here, so every LoginAppServiceImpl built by
        // NewLoginRepositoryFactory receives its own login API object.
        return new NewLoginApiImpl();
    }

    public NewLoginApiFactory() {
        super(2);
    }
}
