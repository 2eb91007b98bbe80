package com.talravan.network

import com.talravan.App
import com.talravan.Constants.Preference
import com.talravan.R
import com.talravan.helper.preferences.SharedPreferencesHelper

/**
 * The base addresses of the servers, read from the API environment setting that the dev settings
 * write (DevEnvChoiceDialog):
 * - API_ENVIRONMENT_WAY "prod" (or unset): the production server, url_api_prod.
 * - any other way: a preprod server, chosen by API_ENVIRONMENT_VALUE and API_ENVIRONMENT_COUNTRY:
 *   the value "preprod" gives url_api_preprod_fr for the country "fr" and url_api_preprod_intl
 *   for any other country; a value that is itself an address ("http://…" or "https://…") is used
 *   as it is, which is how a run points the app at a server of its own; any other value gives
 *   url_api_preprod_pr.
 * The setting is read on every call, so a change applies to the next request.
 */
object HttpsClient {

    /**
     * The root of the site: the BI events (event.php) are sent there.
     */
    fun getTalravanUrl(): String {
        val preferences = SharedPreferencesHelper.get()
        // The "prod" default applies only when the key is absent.
        val way = preferences.getString(Preference.API_ENVIRONMENT_WAY.key, "prod")
        if (way == null || way == "prod") {
            return App.getString(R.string.url_api_prod)
        }

        // The value is trimmed before every check, so a padded address still works. An empty value
        // counts as "preprod".
        val value = preferences.getString(Preference.API_ENVIRONMENT_VALUE.key, "preprod")?.trim()
        // The country defaults to "it", which is not "fr", so an unset country gives
        // url_api_preprod_intl.
        val country = preferences.getString(Preference.API_ENVIRONMENT_COUNTRY.key, "it")

        return when {
            value.isNullOrEmpty() || value == "preprod" ->
                if (country == "fr") App.getString(R.string.url_api_preprod_fr)
                else App.getString(R.string.url_api_preprod_intl)

            value.startsWith("http://") || value.startsWith("https://") ->
                if (value.endsWith("/")) value else "$value/"

            else -> App.getString(R.string.url_api_preprod_pr)
        }
    }

    /**
     * The base of the API endpoints (network/services/ApiService): the site root followed by
     * url_api_suffix.
     */
    fun getApiUrl(): String = getTalravanUrl() + App.getString(R.string.url_api_suffix)
}
