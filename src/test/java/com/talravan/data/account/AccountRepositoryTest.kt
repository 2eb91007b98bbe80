/*
 * Checks that fetching the signed-in member's account through the repository stores it in Realm,
 * along with a valid account timer. A member is registered on the replacement API server and
 * signed in, and the account flow is collected to its end. The test then runs the main looper with
 * awaitUntil until the background Realm write shows up. tearDown stops the server and deletes the
 * Realm database, so the next test starts empty.
 */
package com.talravan.data.account

import com.talravan.Constants
import com.talravan.data.ResultState
import com.talravan.data.thread.TestApiServer
import com.talravan.data.util.utilTimer.UtilTimerDao
import com.talravan.helper.realm.TalravanRealmModule
import com.talravan.network.NetworkHelper
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountRepositoryTest {

    private val api = TestApiServer()
    private val repository = AccountRepository(AccountDataSource(api.apiService, api.callback))

    @After
    fun tearDown() {
        api.stop()
        TalravanRealmModule.deleteRealmDatabase()
    }

    @Test
    fun theFetchedAccountIsStoredInRealm() {
        val id = api.server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        api.signIn("me@test.io", "secret")

        val fieldsAndIncludes = NetworkHelper.getAccountFieldsAndIncludes(true, false, false, false)
        // toList collects every emission of the flow, but only the last one is judged, since it
        // carries the final status and data.
        val result = runBlocking { repository.getAccount(ResultState.Action.GET_ACCOUNT_TRIGGER, true, fieldsAndIncludes).toList() }.last()
        assertEquals(ResultState.Status.SUCCESS, result.status)
        assertEquals(id.toString(), result.data!!.id)

        // The write runs in the background
        awaitUntil { AccountDao.get() != null && UtilTimerDao.get(Constants.Timer.ACCOUNT) != null }
        val stored = AccountDao.get()!!
        assertEquals("me@test.io", stored.email)
        assertEquals("1990-05-01", stored.birthdate)
        assertTrue(UtilTimerDao.get(Constants.Timer.ACCOUNT)!!.isTimerValid())
    }
}

/** Runs the main looper, its clock moving on as the real time does, until [condition] holds. */
fun awaitUntil(condition: () -> Boolean) {
    // The 15 s limit bounds the wait: check throws an IllegalStateException instead of letting the
    // loop hang when the condition never holds.
    val end = System.currentTimeMillis() + 15000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in 15 s" }
        // Idling for 20 ms moves the looper's clock on, so delayed main-thread callbacks run too.
        // The sleep then gives background threads time before the next check.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
}
