/*
 * Turns login and lost-password calls from the data source into Result flows that run on the IO
 * dispatcher. For a login, the request body is built from the email and password, the email is
 * saved, and the API reply is passed through parseAuthToken. When a token is parsed, both tokens
 * are stored and the paused request queue is resumed. Any other outcome broadcasts an
 * unauthorized-credentials signal.
 */
package com.talravan.data.credentials

import com.talravan.App
import com.talravan.R
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.api.ApiReturn
import com.talravan.helper.BroadcastHelper
import com.talravan.helper.parser.Parser
import com.talravan.helper.preferences.PreferencesAccountHelper
import com.talravan.helper.preferences.PreferencesCredentialsHelper
import com.talravan.network.NetworkHelper
import com.talravan.network.RequestQueueManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CredentialsRepository(private val credentialsDataSource: CredentialsDataSource) {

    suspend fun postAuthToken(
            email: String,
            password: String
    ): Flow<Result<AuthToken>> = flow {

        val action = ResultState.Action.POST_AUTHTOKEN
        // UTM parameters are added to the email and password body before it is sent.
        val requestBody = NetworkHelper.addUtmOnParams(
                AuthToken.getRequestBodyByEmailPassword(
                        email,
                        password
                ))

        // on stocke le mail de connexion
        PreferencesAccountHelper.saveLogin(email)

        // Parsing runs inside the flow, so token storage, queue resume and broadcasts all happen
        // on the IO dispatcher.
        emit(parseAuthToken(
                credentialsDataSource.postAuthToken(requestBody),
                action
        ))

    }.flowOn(Dispatchers.IO)

    suspend fun lostPassword(email: String): Flow<Result<ApiReturn>> = flow {
        val action = ResultState.Action.LOST_PASSWORD
        val lostPassworkResult = credentialsDataSource.lostPassword(email)
        // The data-source result is only tagged with the action, and its data is passed through
        // unchanged.
        emit(lostPassworkResult.updateAndRetrieve(lostPassworkResult.data, action))
    }.flowOn(Dispatchers.IO)

    //---------------- Parsers ----------------//

    fun parseAuthToken(
            result: Result<ApiReturn>,
            action: ResultState.Action
    ): Result<AuthToken> {

        // A SUCCESS with no data, no first item or an unparseable token falls out of the let chain
        // to the generic error at the end.
        when (result.status) {
            ResultState.Status.SUCCESS -> result.data?.let { apiReturn ->
                apiReturn.getFirstItem()?.let { firstItem ->
                    Parser.parseAuthToken(firstItem)?.let { authToken ->
                        PreferencesCredentialsHelper.saveAccessToken(authToken.id)
                        // Both tokens are stored before the request queue is resumed.
                        PreferencesCredentialsHelper.saveRefreshToken(authToken.refresh)

                        // resume the pending requests
                        RequestQueueManager.resume()

                        return Result.success(
                                authToken,
                                action = action,
                                message = apiReturn.getMeta()?.message
                        )
                    }
                }
            }
            else -> {
                // keep the original failure, only tag it with the action
                BroadcastHelper.throwBroadcast("UNAUTHORIZED_CREDENTIALS")
                // A non-success result keeps its own status and message and only gets the action.
                return result.updateAndRetrieve(action = action)
            }
        }

        // success without a usable token
        BroadcastHelper.throwBroadcast("UNAUTHORIZED_CREDENTIALS")
        // This builds a new error from the reply's HTTP status code with the generic error string.
        return Result.error(
                result.httpStatusCode,
                action,
                App.getString(R.string.error)
        )
    }
}
