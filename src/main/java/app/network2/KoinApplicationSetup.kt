package app.network2

import android.content.Context
import app.di.coreModule
import app.di.modules.apiModule
import app.di.modules.dataSourceModule
import app.di.modules.repositoryModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * Used as the Koin start block: it binds the application context and registers the four modules.
 */
internal class KoinApplicationSetup(
    private val context: Context,
) : (KoinApplication) -> Unit {
    override fun invoke(koinStartContext: KoinApplication) {
        // The application context is used so the container never keeps a reference to the
        // passed-in context.
        koinStartContext.androidContext(context.applicationContext)

        koinStartContext.modules(
            coreModule,
            dataSourceModule,
            apiModule,
            repositoryModule,
        )
    }
}
