package app.di.modules;

import ecg.EcgRepository;

import helpers.CoroutineLauncher;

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

/**
 * Registers the repositories and the data source. Their factories need the API interfaces from
 * ApiModuleDefinition and SessionStorage from DataSourceModuleDefinition, so all three modules
 * have to be loaded together.
 */
public final class RepositoryModuleDefinition extends Lambda implements Function1 {

    public static final RepositoryModuleDefinition instance = new RepositoryModuleDefinition();

    @Override
    public final Object invoke(Object it) {
        Module module = (Module) it;
        Intrinsics.e(module, "$this$module");

        {
            // Factory 1: LoginAppService
            we.b_2 qualifier = xe.a_2.e;
            // The LoginAppService type is built by NewLoginRepositoryFactory, which returns a
            // LoginAppServiceImpl.
            BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.a(LoginAppService.class), NewLoginRepositoryFactory.instance, Kind.Factory);
            TextHelpers.dispatch(beanDefinition, module, CoroutineLauncher.createKey(beanDefinition.b, null, qualifier), false);
        }

        {
            // Factory 2: UserRemoteDataSource
            we.b_2 qualifier = xe.a_2.e;
            // UserRemoteDataSource is built by UserRepositoryFactory as a
            // UserRemoteDataSourceImpl.
            BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.a(UserRemoteDataSource.class), UserRepositoryFactory.instance, Kind.Factory);
            TextHelpers.dispatch(beanDefinition, module, CoroutineLauncher.createKey(beanDefinition.b, null, qualifier), false);
        }

        {
            // Factory 3: ProfilesRepositoryApi
            we.b_2 qualifier = xe.a_2.e;
            BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.a(ProfilesRepositoryApi.class), ProfilesRepositoryFactory.instance, Kind.Factory);
            TextHelpers.dispatch(beanDefinition, module, CoroutineLauncher.createKey(beanDefinition.b, null, qualifier), false);
        }

        {
            // Factory 4: InfoRepositoryApi
            we.b_2 qualifier = xe.a_2.e;
            BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.a(InfoRepositoryApi.class), InfoRepositoryFactory.instance, Kind.Factory);
            TextHelpers.dispatch(beanDefinition, module, CoroutineLauncher.createKey(beanDefinition.b, null, qualifier), false);
        }

        {
            // Factory 5: EcgRepository
            we.b_2 qualifier = xe.a_2.e;
            // Every entry here is a Factory, so each request builds a new repository, while
            // SessionStorage stays a single shared instance.
            BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.a(EcgRepository.class), EcgRepositoryFactory.instance, Kind.Factory);
            TextHelpers.dispatch(beanDefinition, module, CoroutineLauncher.createKey(beanDefinition.b, null, qualifier), false);
        }

        return Unit.INSTANCE;
    }

    public RepositoryModuleDefinition() {
        super(1);
    }
}
