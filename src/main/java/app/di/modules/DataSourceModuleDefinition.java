package app.di.modules;

import helpers.CoroutineLauncher;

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

/**
 * Registers SessionStorage as a Koin singleton, so every factory that asks for it gets the same
 * instance.
 */
public final class DataSourceModuleDefinition extends Lambda implements Function1 {

    public static final DataSourceModuleDefinition instance = new DataSourceModuleDefinition();

    @Override
    public final Object invoke(Object it) {
        Module module = (Module) it;
        Intrinsics.e(module, "$this$module");

        // Single: SessionStorage
        we.b_2 qualifier = xe.a_2.e;
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.a(SessionStorage.class), DataSourceFactory.instance, Kind.Singleton);
        String key = CoroutineLauncher.createKey(beanDefinition.b, null, qualifier);
        // The SingleInstanceFactory is built here directly, so that the same object is both
        // registered and, when the flag below is set, also kept.
        SingleInstanceFactory singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        module.a(key, singleInstanceFactory, false);
        // when the module's flag is set, the factory is also kept in its collection
        if (module.a) {
            module.b.add(singleInstanceFactory);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public DataSourceModuleDefinition() {
        super(1);
    }
}
