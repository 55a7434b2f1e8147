/*
 * Builds the three Koin modules from this package's definitions. Repository lookups also need the
 * API and data-source modules loaded.
 */
package app.di.modules;

import org.koin.dsl.ModuleDSLKt;

import org.koin.core.module.Module;

public final class ApiModules {

    public static final Module apiModule = ModuleDSLKt.module(false, ApiModuleDefinition.instance);

    public static final Module repositoryModule = ModuleDSLKt.module(false, RepositoryModuleDefinition.instance);

    public static final Module dataSourceModule = ModuleDSLKt.module(false, DataSourceModuleDefinition.instance);
}
