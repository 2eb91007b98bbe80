package com.talravan.helper.preferences

import com.talravan.Constants

/**
 * Class dealing with SharedPreferences.
 */
object PreferencesCredentialsHelper {

    // region Authentication

    /**
     * Returns the access token mapped to [Constants.Preference.AUTH_TOKEN_ACCESS] from secure
     * preferences
     *
     * @return Access token
     */
    fun getAccessToken(): String? = SharedPreferencesHelper.getSecured().getString(Constants.Preference.AUTH_TOKEN_ACCESS.key)

    /**
     * Saves a new access token mapped to [Constants.Preference.AUTH_TOKEN_ACCESS] into secure
     * preferences.
     *
     * @param accessToken New access token
     */
    fun saveAccessToken(accessToken: String?) {
        // Null or empty tokens are ignored, so the previous access token stays stored instead of
        // being cleared; use removeAuthTokens to clear it.
        if (!accessToken.isNullOrEmpty()) {
            SharedPreferencesHelper.getSecured().put(
                Constants.Preference.AUTH_TOKEN_ACCESS.key,
                accessToken
            )
        }
    }

    /**
     * Returns the refresh token mapped to [Constants.Preference.AUTH_TOKEN_REFRESH] from
     * secure preferences.
     *
     * @return Refresh token
     */
    fun getRefreshToken(): String? = SharedPreferencesHelper.getSecured().getString(Constants.Preference.AUTH_TOKEN_REFRESH.key)

    /**
     * Saves a new refresh token mapped to [Constants.Preference.AUTH_TOKEN_REFRESH] into secure
     * preferences
     *
     * @param refreshToken New refresh token
     */
    fun saveRefreshToken(refreshToken: String?) {
        // Null or empty tokens are ignored, so the previous refresh token stays stored.
        if (!refreshToken.isNullOrEmpty()) {
            SharedPreferencesHelper.getSecured().put(
                Constants.Preference.AUTH_TOKEN_REFRESH.key,
                refreshToken
            )
        }
    }

    /**
     * Both tokens are removed together so a refresh token never outlives its access token.
     */
    fun removeAuthTokens() {
        SharedPreferencesHelper.getSecured().removeValue(Constants.Preference.AUTH_TOKEN_ACCESS.key)
        SharedPreferencesHelper.getSecured().removeValue(Constants.Preference.AUTH_TOKEN_REFRESH.key)
    }

    // endregion
}
