/*
 * Checks that posting a registration creates the member on the replacement API server and signs
 * the app in as that member. The registration is first stored with RegistrationDao and read back
 * for its request body. After the post, the test compares the server's new member and access token
 * with what the app holds. It then waits until the account is stored and the pending registration
 * is gone.
 */
package com.talravan.data.registration

import com.talravan.data.ResultState
import com.talravan.data.account.AccountDao
import com.talravan.data.account.awaitUntil
import com.talravan.data.thread.TestApiServer
import com.talravan.helper.preferences.PreferencesCredentialsHelper
import com.talravan.helper.realm.TalravanRealmModule
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegistrationRepositoryTest {

    private val api = TestApiServer()
    private val repository = RegistrationRepository(RegistrationDataSource(api.apiService, api.callback))

    @After
    fun tearDown() {
        api.stop()
        TalravanRealmModule.deleteRealmDatabase()
    }

    @Test
    fun aRegisteredMemberIsCreatedAndSignedIn() {
        val registration = Registration().apply {
            gender = 1
            birthdate = "1995-02-03"
            pseudo = "Newbie"
            email = "new@test.io"
            password = "secret"
        }
        // update writes in the background, so the test waits for the stored copy before reading
        // its requestBody.
        RegistrationDao.update(registration)
        awaitUntil { RegistrationDao.get() != null }

        val result = runBlocking { repository.postRegister(RegistrationDao.get()!!.requestBody).toList() }.last()
        assertEquals(ResultState.Status.SUCCESS, result.status)

        val member = api.server.state.members.single { it.email == "new@test.io" }
        assertEquals("Newbie", member.pseudo)
        assertEquals(1, member.sex)
        assertEquals("1995-02-03", member.birthdate)
        assertEquals(api.server.state.tokens.single { it.memberId == member.id && !it.refresh }.value, PreferencesCredentialsHelper.getAccessToken())

        // One wait covers both checks: a successful registration must save the account and also
        // clear the stored registration.
        awaitUntil { AccountDao.get() != null && RegistrationDao.get() == null }
        assertEquals(member.id.toString(), AccountDao.get()!!.id)
    }
}
