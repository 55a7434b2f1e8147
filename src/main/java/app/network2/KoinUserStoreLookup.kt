/*
 * Resolves SessionStorage from Koin, using the component's own scope for a KoinScopeComponent and
 * the root scope otherwise, with no qualifier or parameters.
 */
package app.network2

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import storage.SessionStorage

@OptIn(KoinInternalApi::class)
internal class KoinUserStoreLookup(private val koin: KoinComponent) : () -> SessionStorage {
    override fun invoke(): SessionStorage =
        when (koin) {
            is KoinScopeComponent -> koin.scope
            else -> koin.getKoin().scopeRegistry.rootScope
        }.get(SessionStorage::class, null, null)
}
