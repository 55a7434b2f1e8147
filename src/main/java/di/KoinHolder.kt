package di

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.component.KoinComponent

/**
 * The REST SDK's own Koin container, kept apart from the app's global Koin. BackendApiImpl builds
 * the KoinApplication and stores it here; every SDK class that implements this interface resolves
 * its dependencies from that stored application instead of the global context.
 */
interface KoinHolder : KoinComponent {

    /**
     * Fails when the SDK container has not been started yet.
     */
    override fun getKoin(): Koin =
        checkNotNull(koinApplication) { "The REST SDK Koin application is not started" }.koin

    /**
     * Reads the shared flag, not per-instance state.
     */
    fun isKoinInitialized(): Boolean = isStarted

    /**
     * Closes the SDK container; the next BackendApiImpl starts a new one.
     */
    fun closeKoin() {
        koinApplication?.close()
        koinApplication = null
        isStarted = false
    }

    companion object {
        /**
         * The SDK's KoinApplication, set when it is started.
         */
        @JvmStatic
        var koinApplication: KoinApplication? = null

        /**
         * True once koinApplication has been set up.
         */
        @JvmStatic
        var isStarted: Boolean = false
    }
}
