package di

import network.api.RequestConfig
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The REST SDK's core definitions: the Volley client configuration every API class uses.
 */
object CoreModules {

    @JvmField
    val coreModule = module {
        single { RequestConfig(androidContext()) }
    }
}
