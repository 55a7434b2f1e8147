/*
 * Koin module body that binds five repository-level interfaces to the factory objects that build
 * them. Each sits on API beans from ApiModuleDefinition, and login and profiles also use the
 * SessionStorage singleton. Each block repeats the API module's pattern: a Factory-kind
 * BeanDefinition under the root scope qualifier with no name qualifier, its index key from the
 * bound type, and a call to TextHelpers.dispatch with false. A fresh repository is therefore built
 * on every lookup, and its dependencies are resolved at that moment, not when this module runs.
 */
package app.di.modules;

import ecg.EcgRepository;

import kotlin.collections.CollectionsKt;

import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

import info.InfoRepositoryApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.login.LoginAppService;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;

import profiles.ProfilesRepositoryApi;

import app.serialization.TextHelpers;

import user.UserRemoteDataSource;

public final class RepositoryModuleDefinition extends Lambda implements Function1 {

    /**
     * Shared stateless instance that ApiModules passes to module(...) as the repositoryModule
     * body.
     */
    public static final RepositoryModuleDefinition instance = new RepositoryModuleDefinition();

    @Override
    public final Object invoke(Object it) {
        Module module = (Module) it;
        Intrinsics.checkNotNullParameter(module, "$this$module");

        {
            // Factory 1: LoginAppService
            StringQualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            // LoginAppService is served by NewLoginRepositoryFactory, and UserRemoteDataSource
            // below by UserRepositoryFactory. Factory names do not follow the bound types, so
            // match on the class objects when changing a binding.
            BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(LoginAppService.class), null, NewLoginRepositoryFactory.instance, Kind.Factory, CollectionsKt.emptyList());
            TextHelpers.dispatch(beanDefinition, module, BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier), false);
        }

        {
            // Factory 2: UserRemoteDataSource
            StringQualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(UserRemoteDataSource.class), null, UserRepositoryFactory.instance, Kind.Factory, CollectionsKt.emptyList());
            TextHelpers.dispatch(beanDefinition, module, BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier), false);
        }

        {
            // Factory 3: ProfilesRepositoryApi
            StringQualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            // Bound to the ProfilesRepositoryApi interface, so asking Koin for the concrete
            // ProfilesRepository class does not reach this definition.
            BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ProfilesRepositoryApi.class), null, ProfilesRepositoryFactory.instance, Kind.Factory, CollectionsKt.emptyList());
            TextHelpers.dispatch(beanDefinition, module, BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier), false);
        }

        {
            // Factory 4: InfoRepositoryApi
            StringQualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(InfoRepositoryApi.class), null, InfoRepositoryFactory.instance, Kind.Factory, CollectionsKt.emptyList());
            TextHelpers.dispatch(beanDefinition, module, BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier), false);
        }

        {
            // Factory 5: EcgRepository
            StringQualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            // Each EcgRepository lookup also resolves ECGApi from the API module, because
            // EcgRepositoryFactory asks for it on every call.
            BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(EcgRepository.class), null, EcgRepositoryFactory.instance, Kind.Factory, CollectionsKt.emptyList());
            TextHelpers.dispatch(beanDefinition, module, BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier), false);
        }

        return Unit.INSTANCE;
    }

    public RepositoryModuleDefinition() {
        super(1);
    }
}
