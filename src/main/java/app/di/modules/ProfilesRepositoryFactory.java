/*
 * Koin factory body that builds a ProfilesRepository from the ProfilesApi and SessionStorage
 * resolved in the calling scope.
 */
package app.di.modules;

import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ProfilesApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import profiles.ProfilesRepository;

import storage.SessionStorage;

public final class ProfilesRepositoryFactory extends Lambda implements Function2 {

    public static final ProfilesRepositoryFactory instance = new ProfilesRepositoryFactory();

    @Override
    public final Object invoke(Object scope, Object it) {
        Scope scope1 = (Scope) scope;
        it = (ParametersHolder) it;
        Intrinsics.checkNotNullParameter(scope1, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The argument order is the API first, then storage. ProfilesApi comes fresh from its
        // factory binding, while SessionStorage is the shared singleton, and both lookups need
        // their modules loaded.
        return new ProfilesRepository(
                (ProfilesApi) scope1.get(Reflection.getOrCreateKotlinClass(ProfilesApi.class), null, null),
                (SessionStorage) scope1.get(Reflection.getOrCreateKotlinClass(SessionStorage.class), null, null));
    }

    public ProfilesRepositoryFactory() {
        super(2);
    }
}
