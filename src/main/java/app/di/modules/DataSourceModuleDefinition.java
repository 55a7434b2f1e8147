/*
 * Koin module body that registers SessionStorage as a singleton built by DataSourceFactory. Unlike
 * the other definition objects here, it wraps the definition in a SingleInstanceFactory itself and
 * saves it under its index key directly on the module. Every lookup in the container then reuses
 * one SessionStorageImpl.
 */
package app.di.modules;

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
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

import storage.SessionStorage;

public final class DataSourceModuleDefinition extends Lambda implements Function1 {

    public static final DataSourceModuleDefinition instance = new DataSourceModuleDefinition();

    @Override
    public final Object invoke(Object it) {
        Module module = (Module) it;
        Intrinsics.checkNotNullParameter(module, "$this$module");

        // Single: SessionStorage
        StringQualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SessionStorage.class), null, DataSourceFactory.instance, Kind.Singleton, CollectionsKt.emptyList());
        String key = BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier);
        // The wrapper keeps the instance once it is created. Unless the factory is eager,
        // DataSourceFactory runs on the first lookup.
        SingleInstanceFactory singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        module.saveMapping(key, singleInstanceFactory);
        // when the module's flag is set, the factory is also kept in its collection
        if (module.get_createdAtStart()) {
            // Eager factories are created when Koin starts. ApiModules builds this module with
            // false, so this path runs only if that argument changes.
            module.getEagerInstances().add(singleInstanceFactory);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public DataSourceModuleDefinition() {
        super(1);
    }
}
