/*
 * Koin module body that declares five API interfaces, each bound to a factory object in this
 * package that builds its implementation. Every block repeats the same steps: take the root scope
 * qualifier, build a Factory-kind BeanDefinition for the interface with no name qualifier and no
 * secondary types, compute the index key from that type and qualifier, and pass all of it to
 * TextHelpers.dispatch with false. Because the kind is Factory, Koin builds a new implementation
 * on each lookup, so no API object is shared between callers.
 */
package app.di.modules;

import com.calbelio.smartheartrestapi.smartheartapi.api.ecgs.ECGApi;
import com.calbelio.smartheartrestapi.smartheartapi.api.info.InfoApi;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ProfilesApi;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.INewLoginApi;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.UserApi;

import kotlin.collections.CollectionsKt;

import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;

import app.serialization.TextHelpers;

public final class ApiModuleDefinition extends Lambda implements Function1 {

    /**
     * Single stateless instance. ApiModules passes it to module(...), which runs invoke on the new
     * Module.
     */
    public static final ApiModuleDefinition instance = new ApiModuleDefinition();

    @Override
    public final Object invoke(Object it) {
        Module module = (Module) it;
        // The receiver is the Module being filled; a null throws before any definition is built.
        Intrinsics.checkNotNullParameter(module, "$this$module");

        {
            // Factory 1: INewLoginApi
            StringQualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            // The null name qualifier makes the key depend only on the interface type and the
            // scope, so another INewLoginApi definition without a qualifier would produce the same
            // key.
            BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(INewLoginApi.class), null, NewLoginApiFactory.instance, Kind.Factory, CollectionsKt.emptyList());
            TextHelpers.dispatch(beanDefinition, module, BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier), false);
        }

        {
            // Factory 2: ProfilesApi
            StringQualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ProfilesApi.class), null, ProfilesApiFactory.instance, Kind.Factory, CollectionsKt.emptyList());
            TextHelpers.dispatch(beanDefinition, module, BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier), false);
        }

        {
            // Factory 3: UserApi
            StringQualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(UserApi.class), null, UserApiFactory.instance, Kind.Factory, CollectionsKt.emptyList());
            TextHelpers.dispatch(beanDefinition, module, BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier), false);
        }

        {
            // Factory 4: InfoApi
            StringQualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(InfoApi.class), null, InfoApiFactory.instance, Kind.Factory, CollectionsKt.emptyList());
            TextHelpers.dispatch(beanDefinition, module, BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier), false);
        }

        {
            // Factory 5: ECGApi
            StringQualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            // The bound class is the ECGApi interface, not ECGApiImpl, so callers must ask for the
            // interface type to reach this factory.
            BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ECGApi.class), null, EcgApiFactory.instance, Kind.Factory, CollectionsKt.emptyList());
            TextHelpers.dispatch(beanDefinition, module, BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier), false);
        }

        return Unit.INSTANCE;
    }

    public ApiModuleDefinition() {
        super(1);
    }
}
