/*
 * Checks that the app's API address follows the environment settings in SharedPreferences. The
 * cases are production when nothing is set, a preprod country address, and a local address given
 * as the environment value. A MockWebServer, started before each test and shut down after,
 * receives a request from a client built before the settings changed. This shows the address is
 * not fixed when the client is built.
 */
package com.talravan.network

import com.talravan.App
import com.talravan.Constants.Preference
import com.talravan.R
import com.talravan.di.NetworkModule
import com.talravan.helper.preferences.SharedPreferencesHelper
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpsClientTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun theApiAddressFollowsTheEnvironmentSetting() {
        val preferences = SharedPreferencesHelper.get()
        // Built while the setting is still production
        val apiService = NetworkModule.provideApiService(NetworkModule.provideOkHttpClient())
        // For production, the API URL is the prod URL followed by the API suffix.
        assertEquals(
            App.getString(R.string.url_api_prod) + App.getString(R.string.url_api_suffix),
            HttpsClient.getApiUrl()
        )

        preferences.edit()
            .putString(Preference.API_ENVIRONMENT_WAY.key, "preprod")
            .putString(Preference.API_ENVIRONMENT_VALUE.key, "preprod")
            .putString(Preference.API_ENVIRONMENT_COUNTRY.key, "fr")
            .commit()
        // With way "preprod", value "preprod" and country "fr", the site URL is the French preprod
        // string.
        assertEquals(App.getString(R.string.url_api_preprod_fr), HttpsClient.getTalravanUrl())

        // A run points the app at its own server by giving the environment value as an address
        val local = server.url("/").toString()
        // The stored address has no trailing slash, yet the expected API URL is the address with
        // its slash plus the suffix.
        preferences.edit().putString(Preference.API_ENVIRONMENT_VALUE.key, local.removeSuffix("/")).commit()
        assertEquals(local + App.getString(R.string.url_api_suffix), HttpsClient.getApiUrl())

        // A client built earlier follows the change
        server.enqueue(MockResponse().setBody("""{"data":[]}"""))
        runBlocking { apiService.getApplication() }
        // The path the mock server saw is "/" plus the suffix plus the endpoint, so the call
        // reached this server under the new address.
        assertEquals("/" + App.getString(R.string.url_api_suffix) + "applications/android", server.takeRequest().path)
    }
}
