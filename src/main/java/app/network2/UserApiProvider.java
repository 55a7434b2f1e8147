/*
 * Zero-argument lambda that retrieves the UserRemoteDataSource from Koin. BackendApiImpl wraps it
 * in a Lazy, so every account call shares the one instance fetched on first use.
 */
package app.network2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import di.KoinHolder;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.scope.Scope;

import user.UserRemoteDataSource;

public final class UserApiProvider extends Lambda implements Function0 {
    public final KoinComponent koinComponent;

    public UserApiProvider(KoinHolder holder) {
        super(0);
        koinComponent = holder;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = koinComponent;
        // Chooses the component's own scope when available, otherwise the Koin root scope, then
        // requests the unqualified UserRemoteDataSource definition without parameters.
        Scope scope = component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope()
                : component.getKoin().getScopeRegistry().getRootScope();
        KClass clazz = Reflection.getOrCreateKotlinClass(UserRemoteDataSource.class);
        return scope.get(clazz, null, null);
    }
}
