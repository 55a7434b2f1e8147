/*
 * Configures Koin at startup. The application context is registered first, not the given one. Then
 * the core, data source, API and repository modules are loaded in a single modules call.
 */
package app.network2

import android.content.Context
import app.di.modules.ApiModules.apiModule
import app.di.modules.ApiModules.dataSourceModule
import app.di.modules.ApiModules.repositoryModule
import di.CoreModules.coreModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

internal class KoinApplicationSetup(
    private val context: Context,
) : (KoinApplication) -> Unit {
    override fun invoke(koinStartContext: KoinApplication) {
        koinStartContext.androidContext(context.applicationContext)

        koinStartContext.modules(
            coreModule,
            dataSourceModule,
            apiModule,
            repositoryModule,
        )
    }
}
