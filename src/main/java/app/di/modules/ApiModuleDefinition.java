package app.di.modules;

import com.calbelio.smartheartrestapi.smartheartapi.api.ecgs.ECGApi;
import com.calbelio.smartheartrestapi.smartheartapi.api.info.InfoApi;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ProfilesApi;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.INewLoginApi;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.UserApi;

import helpers.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;

import app.serialization.TextHelpers;

/**
 * Koin module body that registers the five REST API interfaces, each bound to the factory that
 * builds its implementation.
 */
public final class ApiModuleDefinition extends Lambda implements Function1 {

    public static final ApiModuleDefinition instance = new ApiModuleDefinition();

    @Override
    public final Object invoke(Object it) {
        Module module = (Module) it;
        Intrinsics.e(module, "$this$module");

        {
            // Factory 1: INewLoginApi
            we.b_2 qualifier = xe.a_2.e;
            // With Kind.Factory, Koin runs the factory on every request, so callers never share an
            // API instance.
            BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.a(INewLoginApi.class), NewLoginApiFactory.instance, Kind.Factory);
            TextHelpers.dispatch(beanDefinition, module, CoroutineLauncher.createKey(beanDefinition.b, null, qualifier), false);
        }

        {
            // Factory 2: ProfilesApi
            we.b_2 qualifier = xe.a_2.e;
            // Same pattern as above; only the bound interface and its factory change.
            BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.a(ProfilesApi.class), ProfilesApiFactory.instance, Kind.Factory);
            TextHelpers.dispatch(beanDefinition, module, CoroutineLauncher.createKey(beanDefinition.b, null, qualifier), false);
        }

        {
            // Factory 3: UserApi
            we.b_2 qualifier = xe.a_2.e;
            BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.a(UserApi.class), UserApiFactory.instance, Kind.Factory);
            TextHelpers.dispatch(beanDefinition, module, CoroutineLauncher.createKey(beanDefinition.b, null, qualifier), false);
        }

        {
            // Factory 4: InfoApi
            we.b_2 qualifier = xe.a_2.e;
            BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.a(InfoApi.class), InfoApiFactory.instance, Kind.Factory);
            TextHelpers.dispatch(beanDefinition, module, CoroutineLauncher.createKey(beanDefinition.b, null, qualifier), false);
        }

        {
            // Factory 5: ECGApi
            we.b_2 qualifier = xe.a_2.e;
            BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.a(ECGApi.class), EcgApiFactory.instance, Kind.Factory);
            TextHelpers.dispatch(beanDefinition, module, CoroutineLauncher.createKey(beanDefinition.b, null, qualifier), false);
        }

        // The result is Unit because the module body is a Function1.
        return Unit.INSTANCE;
    }

    public ApiModuleDefinition() {
        super(1);
    }
}
