package app.di.modules;

import dsl.ModuleKt;

import org.koin.core.module.Module;

/**
 * Each module is built once, when this class is first loaded.
 */
public final class ApiModules {

    public static final Module apiModule = ModuleKt.module(ApiModuleDefinition.instance);

    public static final Module repositoryModule = ModuleKt.module(RepositoryModuleDefinition.instance);

    public static final Module dataSourceModule = ModuleKt.module(DataSourceModuleDefinition.instance);
}
