/*
 * Logs in with email and password through the data source, then saves the returned access and
 * refresh tokens in credential preferences. It broadcasts UNAUTHORIZED_CREDENTIALS when the call
 * fails or yields no token.
 */
package com.zenneto.data.authtoken

import com.zenneto.data.Result
import com.zenneto.data.ResultState
import com.zenneto.data.api.ApiReturn
import com.zenneto.helper.BroadcastHelper
import com.zenneto.helper.parser.Parser
import com.zenneto.helper.preferences.PreferencesCredentialsHelper

class AuthTokenRepository(
    private val authTokenDataSource: AuthTokenDataSource
) {
    suspend fun postAuthToken(email: String, password: String) {
        val requestBody = AuthToken.getRequestBodyByEmailPassword(email, password)
        val response  : Result<ApiReturn> = authTokenDataSource.postAuthToken(requestBody)
        parseAuthToken(response)
    }

    /**
     * Only the first item of the response is parsed. A non-SUCCESS status, null data, a null first
     * item or a null parse all lead to the same broadcast.
     */
    fun parseAuthToken(response: Result<ApiReturn>){
        when(response.status){
            ResultState.Status.SUCCESS -> {
                val authToken: AuthToken? = response.data?.firstItem?.let { Parser.parseAuthToken(it) }
                if (authToken != null) {
                    // The id is saved as the access token, and both values are passed on even when
                    // null.
                    PreferencesCredentialsHelper.saveAccessToken(authToken.id)
                    PreferencesCredentialsHelper.saveRefreshToken(authToken.refresh)
                } else BroadcastHelper.throwBroadcast("UNAUTHORIZED_CREDENTIALS")
            }
            else -> BroadcastHelper.throwBroadcast("UNAUTHORIZED_CREDENTIALS")
        }
    }
}
