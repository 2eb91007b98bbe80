/*
 * Checks that signing in through the credentials repository stores the tokens the replacement API
 * server issued. A wrong password must end in an error and leave no access token saved. The right
 * password must save the member's access token and refresh token, and both are compared with the
 * server's own state.
 */
package com.talravan.data.credentials

import com.talravan.data.ResultState
import com.talravan.data.thread.TestApiServer
import com.talravan.helper.preferences.PreferencesCredentialsHelper
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CredentialsRepositoryTest {

    private val api = TestApiServer()
    private val repository = CredentialsRepository(CredentialsDataSource(api.apiService, api.callback))

    @After
    fun tearDown() = api.stop()

    @Test
    fun signingInStoresTheTokensTheServerGave() {
        val id = api.server.registerMember("me@test.io", "secret", "Me")

        assertEquals(ResultState.Status.ERROR, runBlocking { repository.postAuthToken("me@test.io", "wrong").toList() }.last().status)
        assertNull(PreferencesCredentialsHelper.getAccessToken())

        val result = runBlocking { repository.postAuthToken("me@test.io", "secret").toList() }.last()
        assertEquals(ResultState.Status.SUCCESS, result.status)
        // single fails unless the server holds exactly one token of each kind for this member, so
        // the failed attempt must not have created any.
        val tokens = api.server.state.tokens.filter { it.memberId == id }
        assertEquals(tokens.single { !it.refresh }.value, PreferencesCredentialsHelper.getAccessToken())
        assertEquals(tokens.single { it.refresh }.value, PreferencesCredentialsHelper.getRefreshToken())
    }
}
