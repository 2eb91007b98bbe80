package com.talravan.network

import com.talravan.App
import com.talravan.Constants.Preference
import com.talravan.R
import com.talravan.helper.preferences.PreferencesCredentialsHelper
import com.talravan.helper.preferences.SharedPreferencesHelper
import java.util.Locale

/**
 * The headers the app sends with its own requests, to the API and in its web views:
 * - Authorization: "Bearer " and the access token, once the member is signed in;
 * - X-Aum-Client-Version: the client version (client_version);
 * - Accept-Language: the app's language;
 * - Cookie: "ip=" and the address set in the dev settings (DEV_SETTINGS_COOKIE_IP), when set.
 */
fun getHeaderTalravan(): HashMap<String, String> {
    // A new map on every call, so callers may change it; the token and the dev cookie are read
    // again each time.
    val headers = hashMapOf(
        "X-Aum-Client-Version" to App.getString(R.string.client_version),
        "Accept-Language" to Locale.getDefault().language
    )

    // Without a stored access token, no Authorization header is sent.
    PreferencesCredentialsHelper.getAccessToken()?.let {
        headers["Authorization"] = "Bearer $it"
    }

    // A blank address counts as unset.
    SharedPreferencesHelper.get().getString(Preference.DEV_SETTINGS_COOKIE_IP.key, null)
        ?.takeIf { it.isNotBlank() }
        ?.let { headers["Cookie"] = "ip=$it" }

    return headers
}

/**
 * The same headers, read as a property.
 */
@get:JvmName("headerTalravan")
val headerTalravan: HashMap<String, String>
    get() = getHeaderTalravan()
