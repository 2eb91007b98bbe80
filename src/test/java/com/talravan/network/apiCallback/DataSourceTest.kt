/*
 * Checks how BaseSuspendCallback turns HTTP answers into results and broadcasts. A 409 becomes an
 * ERROR that DataSource reads as banned, with a BANNED_ACCOUNT broadcast carrying the recovery URL
 * header. A 402 on a charm becomes NEED_SUB with the meta message, and a shop redirection is
 * broadcast. A 200 with rewards in its meta gives a success and one REWARD broadcast per reward.
 * setUp points the app at a MockWebServer, whose queued answers are taken one per call, in order.
 */
package com.talravan.network.apiCallback

import android.os.Looper
import com.talravan.Constants.Preference
import com.talravan.data.ResultState
import com.talravan.di.NetworkModule
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.talravan.helper.tracking.bi.BiTrackerHelper
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataSourceTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // Way "preprod" with the mock server's address as the value points the app's API calls at
        // this server.
        SharedPreferencesHelper.get().edit()
            .putString(Preference.API_ENVIRONMENT_WAY.key, "preprod")
            .putString(Preference.API_ENVIRONMENT_VALUE.key, server.url("/").toString())
            .commit()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun banShopAndMetaAnswersBecomeResultsAndBroadcasts() {
        val apiService = NetworkModule.provideApiService(NetworkModule.provideOkHttpClient())
        val callback = BaseSuspendCallback(apiService)
        val application = RuntimeEnvironment.getApplication()
        // Returns the broadcasts sent so far whose action is the package name followed by key. The
        // list only grows during the test, and each key is sent in one step, so single fits.
        fun sent(key: String) = shadowOf(application).broadcastIntents
            .filter { it.action == application.packageName + key }

        // 409: a banned account, with the recovery address it is sent to
        server.enqueue(
            MockResponse().setResponseCode(409).setBody("{}")
                .addHeader("X-Aum-Account-Recovery-Url", "https://recovery.test/")
        )
        // getResponse runs the given call and maps its HTTP answer to a ResultState.
        val banned = runBlocking { callback.getResponse { apiService.getApplication() } }
        assertEquals(ResultState.Status.ERROR, banned.status)
        assertTrue(DataSource.isBanned(banned))
        // The X-Aum-Account-Recovery-Url header arrives as the ACCOUNT_RECOVERY_URL extra.
        assertEquals("https://recovery.test/", sent("BANNED_ACCOUNT").single().getStringExtra("ACCOUNT_RECOVERY_URL"))

        // 402 on a charm: a subscription is needed, and the shop opens for want of charms
        server.enqueue(MockResponse().setResponseCode(402).setBody("""{"meta":{"message":"No charm left"}}"""))
        val charm = runBlocking { callback.getResponse { apiService.postCharm("{}", "42") } }
        assertEquals(ResultState.Status.NEED_SUB, charm.status)
        // The error message is taken from meta.message in the 402 body.
        assertEquals("No charm left", charm.errorMessage)
        // The shop broadcast is only checked after the main looper has run for one second of
        // Robolectric's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(
            BiTrackerHelper.BuySourceValue.NOT_ENOUGH_CHARM,
            sent("CONTEXTUAL_SHOP_REDIRECTION").single().getSerializableExtra("SOURCE_VALUE")
        )

        // 200 with rewards in its meta: one REWARD broadcast per reward
        server.enqueue(
            MockResponse().setBody(
                """{"data":[{"type":"application","id":"android"}],"meta":{"rewards":[{"type":"magic","count":1},{"type":"boost","count":2}]}}"""
            )
        )
        val success = runBlocking { callback.getResponse { apiService.getApplication() } }
        assertEquals(ResultState.Status.SUCCESS, success.status)
        assertEquals("android", success.data?.firstItem?.id)
        // Two rewards in meta give two broadcasts; a reward's count does not add more.
        assertEquals(2, sent("REWARD").size)
    }
}
