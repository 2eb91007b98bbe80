package com.talravan.network.apiCallback

import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.extension.CallbackStatus
import com.talravan.extension.getStatus
import com.talravan.helper.BroadcastHelper
import com.talravan.helper.preferences.PreferencesCredentialsHelper
import com.talravan.network.APIError
import com.talravan.network.NetworkHelper
import com.talravan.network.RequestQueueManager
import com.talravan.network.getShortCleanApiUrl
import com.talravan.network.services.ApiService
import retrofit2.Response

/**
 * Runs the API calls of the data sources and turns each response into a Result.
 *
 * Each call goes through RequestQueueManager. A 401 answer means the access token has expired:
 * the token is renewed once with the stored refresh token (other calls wait meanwhile) and the
 * call is made again; when the renewal fails, the waiting calls are cancelled and the
 * UNAUTHORIZED_CREDENTIALS broadcast is sent. Every response then goes through
 * DataSource.mainParsing (meta, 402 shop and 409 ban redirects).
 *
 * The results carry Action.NONE; the repositories tag them with their own action.
 */
class BaseSuspendCallback(private val apiService: ApiService) {

    suspend fun <T> getResponse(call: suspend () -> Response<T>): Result<T> {
        return try {
            // Read before the call, so executeRefreshToken can tell whether another call has
            // already renewed the token meanwhile.
            val tokenVersion = RequestQueueManager.getTokenVersion()
            var response = RequestQueueManager.enqueue { call() }

            // At most one retry: a second 401 goes on as an error result. A 401 from authtokens is
            // returned as it is.
            if (response.code() == 401 && !isAuthTokenCall(response) && refreshAccessToken(tokenVersion)) {
                response = RequestQueueManager.enqueue { call() }
            }

            // mainParsing sees only the final response, after any retry.
            DataSource.mainParsing(response)
            getResult(response)
        } catch (e: Exception) {
            // No answer: network failure, a cancelled (failed refresh) or unreadable response
            Result.failure(ResultState.Action.NONE, APIError.getFailureMessage(e))
        }
    }

    /**
     * With SUCCESS_EMPTY the data may be null.
     */
    private fun <T> getResult(response: Response<T>): Result<T> =
        when (response.getStatus()) {
            CallbackStatus.SUCCESS, CallbackStatus.SUCCESS_EMPTY -> Result(
                status = ResultState.Status.SUCCESS,
                httpStatusCode = response.code(),
                data = response.body(),
                headers = response.headers(),
                action = ResultState.Action.NONE
            )

            CallbackStatus.NEED_SUB -> Result(
                status = ResultState.Status.NEED_SUB,
                httpStatusCode = response.code(),
                data = null,
                headers = response.headers(),
                action = ResultState.Action.NONE,
                errorMessage = APIError.getErrorMessage(response)
            )

            CallbackStatus.ERROR -> Result(
                status = ResultState.Status.ERROR,
                httpStatusCode = response.code(),
                data = null,
                headers = response.headers(),
                action = ResultState.Action.NONE,
                errorMessage = APIError.getErrorMessage(response)
            )
        }

    /**
     * A refused sign-in (authtokens) is an answer in itself, not an expired token.
     */
    private fun isAuthTokenCall(response: Response<*>): Boolean =
        getShortCleanApiUrl(response.raw().request.url, null) == "authtokens"

    /**
     * Renews the access token with the refresh token, once for all the calls that got a 401 with
     * the same token. True when a new token is there to retry with.
     */
    private suspend fun refreshAccessToken(tokenVersion: Long): Boolean {
        // Without a stored refresh token there is nothing to renew with, and the 401 stands.
        val refreshToken = PreferencesCredentialsHelper.getRefreshToken() ?: return false

        return RequestQueueManager.executeRefreshToken(
            refreshTokenVersionBeforeWait = tokenVersion,
            onAlreadyRefreshed = { RequestQueueManager.awaitRefreshComplete() },
            refreshAction = {
                // The refresh token is sent as the credentials of a type 2 authtoken request
                val requestBody: HashMap<String, Any> = hashMapOf(
                    "credentials" to refreshToken,
                    "type" to 2
                )
                val authToken = try {
                    // Called on apiService directly, not through getResponse or the queue, so its
                    // own 401 is never retried.
                    apiService.postAuthToken(NetworkHelper.getApiHeaderToken(requestBody), requestBody)
                        .takeIf { it.isSuccessful }
                        ?.body()
                        ?.firstItem
                } catch (e: Exception) {
                    null
                }
                val accessToken = authToken?.id

                if (accessToken != null) {
                    PreferencesCredentialsHelper.saveAccessToken(accessToken)
                    // The refresh token is replaced only when the answer carries a string
                    // "refresh"; otherwise the old one is kept.
                    authToken.attributes?.get("refresh")
                        ?.takeIf { it.isJsonPrimitive }
                        ?.let { PreferencesCredentialsHelper.saveRefreshToken(it.asString) }
                    // The token is saved before the queue resumes. Headers are read per request,
                    // so the resumed calls send the new token.
                    RequestQueueManager.resume()
                    true
                } else {
                    // The cancelled calls end in getResponse's catch with a failure result.
                    RequestQueueManager.cancelPausedRequests()
                    BroadcastHelper.throwBroadcast("UNAUTHORIZED_CREDENTIALS")
                    false
                }
            }
        )
    }
}
