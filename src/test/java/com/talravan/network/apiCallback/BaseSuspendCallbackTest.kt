/*
 * Checks that the shared callback recovers from an expired access token. After signing in through
 * the credentials repository, the server's record of that token is set to expire at 0. An account
 * fetch must then still succeed, and the newly stored access token must be one the server ties to
 * the same member. tearDown only stops the server.
 */
package com.talravan.network.apiCallback

import com.talravan.data.ResultState
import com.talravan.data.account.AccountDataSource
import com.talravan.data.credentials.CredentialsDataSource
import com.talravan.data.credentials.CredentialsRepository
import com.talravan.data.thread.TestApiServer
import com.talravan.helper.preferences.PreferencesCredentialsHelper
import com.talravan.network.NetworkHelper
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseSuspendCallbackTest {

    private val api = TestApiServer()

    @After
    fun tearDown() = api.stop()

    @Test
    fun anExpiredAccessTokenIsRenewedWithTheRefreshTokenAndTheCallRepeated() {
        val id = api.server.registerMember("me@test.io", "secret", "Me")
        runBlocking { CredentialsRepository(CredentialsDataSource(api.apiService, api.callback)).postAuthToken("me@test.io", "secret").toList() }
        val expired = PreferencesCredentialsHelper.getAccessToken()
        // Setting expiresAt to 0 expires the stored token on the server. single fails unless
        // exactly one server token has that value.
        api.server.state.tokens.single { it.value == expired }.expiresAt = 0

        val fields = NetworkHelper.getAccountFieldsAndIncludes(true, false, false, false)
        // The data source is called directly, so the account answer comes from its callback.
        val result = runBlocking { AccountDataSource(api.apiService, api.callback).getAccount(fields) }

        assertEquals(ResultState.Status.SUCCESS, result.status)
        assertEquals(id.toString(), result.data!!.firstItem!!.id)
        val renewed = PreferencesCredentialsHelper.getAccessToken()
        assertNotEquals(expired, renewed)
        // The new token must be known to the server and belong to the same member.
        assertEquals(id, api.server.state.tokens.single { it.value == renewed }.memberId)
    }
}
