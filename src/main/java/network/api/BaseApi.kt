package network.api

import app.network.Result
import di.KoinHolder
import network.request.ApiRequest
import org.koin.core.component.inject

/**
 * Base of the REST API classes: makeRequest puts a request on the SDK's Volley queue and suspends
 * until its handler delivers the Result.
 */
open class BaseApi : KoinHolder {

    private val requestConfig: RequestConfig by inject()

    /**
     * The request is tagged so the whole SDK's requests can be cancelled together. Java
     * subclasses pass a Continuation of the exact Result type, hence no wildcards.
     */
    @JvmSuppressWildcards
    suspend fun <TResponseDto, TError> makeRequest(
        request: ApiRequest<TResponseDto, TError>
    ): Result<TResponseDto, TError> {
        request.tag = requestConfig.tag
        requestConfig.client.add(request)
        return request.volleyResponse.await()
    }
}
