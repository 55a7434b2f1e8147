/*
 * A network retry policy that, on a 401 without the password-expired code, refreshes the access
 * token before the request is retried. The request thread sets shared flags under refreshLock,
 * launches refreshAccessToken on a background coroutine and waits on that lock until the refresh
 * clears this policy's pending flag. A 403, an expired password, a missing loginApi, a failed
 * refresh or more than five calls to retry end the request by throwing; other errors grow the
 * timeout until the inherited retry limit is passed.
 */
package app.network2

import app.errors.InfiniteLoopVolleyError
import app.errors.PasswordExpiredVolleyError
import app.errors.RefreshTokenVolleyError
import logging.Logger2
import app.network.Result
import com.android.volley.AuthFailureError
import com.android.volley.VolleyError
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.INewLoginApi
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import di.KoinHolder
import network.request.RetryPolicy
import org.koin.core.component.inject
import storage.SessionStorage

internal class CalbeLioRetryPolicy(
    private val loginApi: INewLoginApi?,
    private val url: String,
    initialTimeoutMs: Int,
) : RetryPolicy(initialTimeoutMs), KoinHolder {

    /**
     * refreshLock and refreshInProgress are shared by every policy instance, while refreshPending
     * and refreshTokenValid belong to one policy, so each waiter waits for its own refresh result.
     */
    internal companion object {
        val refreshLock = Any()
        var refreshInProgress = false

        @JvmStatic
        suspend fun refreshAccessToken(policy: CalbeLioRetryPolicy) {
            logDebug("GlobalScope.launch(Dispatchers.Default)")
            Logger2.debug("postRefreshLoginRequest is CALLED")
            when (val result = policy.loginApi?.postRefreshLoginRequest()) {
                is Result.Failure -> {
                    logDebug("postRefreshLoginRequest Fail")
                    policy.refreshTokenValid = false
                }
                is Result.Success -> {
                    logDebug("postRefreshLoginRequest Success")
                    policy.refreshTokenValid = true
                }
                else -> {
                }
            }
            // Waiters loop until their own pending flag is false, so it must be cleared and
            // notifyAll called even when the refresh fails.
            synchronized(refreshLock) {
                logDebug("I am notifying all")
                refreshInProgress = false
                policy.refreshPending = false
                (refreshLock as Object).notifyAll()
            }
        }

        /**
         * Writes through Logger2.error with a "message: " prefix, so these lines appear at error
         * level.
         */
        private fun logDebug(message: String) {
            Logger2.error("message: $message")
        }
    }


    private val userStore: SessionStorage by inject()

    private val maxRetries2 = 5
    private var retryCount = 0
    /**
     * Starts false. It is set only by refreshAccessToken and read by retry after the wait loop
     * ends.
     */
    private var refreshTokenValid = false
    private var refreshPending = false

    /**
     * Prepares for the next retry by applying a backoff to the timeout.
     *
     * @param volleyError The error code of the last attempt.
     * @throws VolleyError In the event that the retry could not be performed (for example if we
     * ran out of attempts), the passed in error is thrown.
     */
    override fun retry(volleyError: VolleyError) {
        Logger2.debug("retry: CalbeLioRetryPolicy retry function is called")
        // retryCount counts every call to retry on this policy, whatever the error, and is reset
        // only when it passes maxRetries2. For example, the sixth call throws
        // InfiniteLoopVolleyError.
        retryCount++
        if (retryCount > maxRetries2) {
            retryCount = 0
            Logger2.debug("retry: Server return HTTP error code 401 for Not agreed Error(not refreshToken or passExpired)")
            Logger2.debug("returning InfiniteLoopError")
            throw InfiniteLoopVolleyError(volleyError.networkResponse)
        }
        // Parsed before branching so the 401 case can read the server error code. It is null when
        // there is no response or the body does not decode.
        val serverError = getServerErrorResponse(volleyError)
        Logger2.debug("retry: serverError - $serverError, HTTP statusCode - ${volleyError.networkResponse?.statusCode}, header - ${volleyError.networkResponse?.headers}")
        if (volleyError is AuthFailureError) {
            if (volleyError.networkResponse.statusCode == 403) {
                // Throwing exception not to send 403 error request again and again
                throw volleyError
            } else if (volleyError.networkResponse.statusCode == 401) {
                // Not agreed
                if (serverError?.error?.errorCode == 2) {
                    // Password is expired.
                    val sessionToken = volleyError.networkResponse.headers?.get("Authorization")
                    Logger2.debug("retry: saving passExpired Token")
                    // The Authorization header of the 401 response is stored before throwing; a
                    // missing header passes null.
                    userStore.setPassExpiredToken(sessionToken)
                    throw PasswordExpiredVolleyError(volleyError.networkResponse)
                } else {
                    if (loginApi == null) {
                        // Dead end, base token access error
                        throw volleyError
                    }
                    logDebug("outside synchronized")
                    // wait releases refreshLock, so the launched refresh can take it to clear the
                    // flag. Each wait lasts at most currentTimeoutMs + 1000, for example 3500 ms
                    // when the timeout is 2500, and the loop keeps waiting until this policy's
                    // own refresh has finished.
                    synchronized(refreshLock) {
                        // Do the refresh here.
                        refreshInProgress = true
                        // Set before the launch while the lock is held, so the coroutine cannot
                        // clear it until this thread enters wait and releases the lock.
                        refreshPending = true
                        GlobalScope.launch(Dispatchers.Default) { refreshAccessToken(this@CalbeLioRetryPolicy) }
                        // Still true here, because the launched refresh needs refreshLock before
                        // it can clear the flag.
                        if (refreshInProgress) {
                            // Now, wait on the same object.
                            do {
                                logDebug("waitObj.wait(currentTimeout + 1000L) bellow")
                                (refreshLock as Object).wait(currentTimeoutMs + 1000L)
                            } while (refreshPending)
                        }

                        // Read only after the loop ends, so it holds the result of this policy's
                        // own refresh.
                        if (!refreshTokenValid) {
                            logDebug("NOT userLoginData.refreshTokenValid")
                            Logger2.debug("refreshAccessToken FAILED - returning RefreshTokenError")
                            throw RefreshTokenVolleyError(volleyError.networkResponse)
                        } else {
                            logDebug("userLoginData.refreshTokenValid")
                            Logger2.debug("refreshAccessToken SUCCESS - resetting volley retry counters")
                            // Returning without throwing lets the request be retried, per the
                            // contract above. These lines first reset the inherited backoff state:
                            // the timeout returns to initialTimeoutMs, the limit to two retries
                            // and the multiplier to 1.
                            backoffMultiplier = 1f
                            maxRetries = 2
                            currentTimeoutMs = initialTimeoutMs
                            currentRetryCount = 0
                        }
                    }
                }
            }

        } else {
            val text = "-------------- Retry error - $volleyError, retryCount $currentRetryCount to $url --------------"
            val prefix = ""
            if (prefix.isBlank()) {
                Logger2.debug(text)
            } else {
                Logger2.debug("$prefix - $text")
            }
            // With a multiplier of 1 and a 2500 ms timeout, the first retry makes it 5000 ms and
            // the second 10000 ms. The error is rethrown once currentRetryCount exceeds
            // maxRetries.
            currentRetryCount++
            currentTimeoutMs += (currentTimeoutMs * backoffMultiplier).toInt()
            Logger2.error("mCurrentRetryCount $currentRetryCount <= mMaxNumRetries $maxRetries")
            if (currentRetryCount > maxRetries) {
                throw volleyError
            }
        }
    }

    private fun getServerErrorResponse(error: VolleyError): ErrorJsonResponse? =
        if (error.networkResponse != null) {
            try {
                val responseBody = String(error.networkResponse.data, Charsets.UTF_8)
                Logger2.debug("getServerErrorResponse: networkResponse.data - ${error.networkResponse.data}")
                // Unknown keys are ignored, so extra fields in the error body do not fail the
                // decode. Any exception, including a body that is not JSON, yields null.
                val json = Json { ignoreUnknownKeys = true }
                json.decodeFromString<ErrorJsonResponse>(responseBody)
            } catch (e: Exception) {
                Logger2.debug("getServerErrorResponse: Parsing to ErrorJsonResponse is Failed, maybe because server send different dto")
                null
            }
        } else {
            Logger2.debug("getServerErrorResponse: Network Response is NULL")
            null
        }
}
