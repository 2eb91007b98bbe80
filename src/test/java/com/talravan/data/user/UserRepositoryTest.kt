/*
 * Tests the user repository against the replacement server. A fetched profile must also be written
 * to UserDao. A charm must mark the member charmed locally and leave a charm record in the
 * server's state. Each repository flow goes through collectIdling, which runs it on Dispatchers.IO
 * and waits through awaitUntil until it completes. The server, repository and tracking source are
 * fields, so they are rebuilt for each test, and tearDown deletes the Realm database.
 */
package com.talravan.data.user

import com.talravan.data.ResultState
import com.talravan.data.account.awaitUntil
import com.talravan.data.thread.TestApiServer
import com.talravan.helper.realm.TalravanRealmModule
import com.talravan.helper.tracking.bi.BiTrackerHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {

    private val api = TestApiServer()
    private val repository = UserRepository(UserDataSource(api.apiService, api.callback))
    /**
     * The same BI tracking source is passed to every repository call.
     */
    private val track = BiTrackerHelper.Track(BiTrackerHelper.SourceType.PROFILE, BiTrackerHelper.SourceValue.CLICK)

    @After
    fun tearDown() {
        api.stop()
        TalravanRealmModule.deleteRealmDatabase()
    }

    @Test
    fun aProfileIsFetchedAndStored() {
        api.server.registerMember("me@test.io", "secret", "Me", sex = 0)
        // registerMember returns the new member's id; User.fromId and UserDao take it as a string.
        val otherId = api.server.registerMember("her@test.io", "secret", "Her", sex = 1).toString()
        api.signIn("me@test.io", "secret")

        // Passed through as the request's fields[user] value.
        val fields = hashMapOf("fields[user]" to "basic,others")
        val result = collectIdling { repository.getUser(ResultState.Action.NONE, User.fromId(otherId), fields, track) }.last()

        assertEquals(ResultState.Status.SUCCESS, result.status)
        assertEquals("Her", result.data!!.summary?.pseudo)
        // Reading back from UserDao shows the fetch stored the profile, not only returned it.
        assertEquals("Her", UserDao.get(otherId)?.summary?.pseudo)
    }

    @Test
    fun aCharmIsSentAndTheMemberMarkedCharmed() {
        val meId = api.server.registerMember("me@test.io", "secret", "Me", sex = 0)
        val otherId = api.server.registerMember("her@test.io", "secret", "Her", sex = 1)
        api.signIn("me@test.io", "secret")
        // The profile is fetched first, and its result is unused. This way UserDao already holds
        // her when the charm is sent, and the assertion below reads that entry with !!.
        collectIdling { repository.getUser(ResultState.Action.NONE, User.fromId(otherId.toString()), hashMapOf("fields[user]" to "basic"), track) }

        val result = collectIdling { repository.postCharm(otherId.toString(), track) }.last()

        assertEquals(ResultState.Status.SUCCESS, result.status)
        assertEquals(otherId.toString(), result.data!!.distantUserId)
        assertTrue(UserDao.get(otherId.toString())!!.alreadyCharmed)
        // On the server side, a charm record must match both ids.
        assertTrue(api.server.state.charms.any { it.from == meId && it.to == otherId })
    }
}

/**
 * Collects the flow off the main thread while the main looper runs, as the app's Realm writes
 * call back on the main thread.
 */
fun <T> collectIdling(flow: suspend () -> Flow<T>): List<T> {
    // async on a new IO scope runs the flow off the calling thread, leaving that thread free for
    // awaitUntil.
    val values = CoroutineScope(Dispatchers.IO).async { flow().toList() }
    awaitUntil { values.isCompleted }
    // The deferred has already completed, so runBlocking only hands back its values or rethrows
    // its failure.
    return runBlocking { values.await() }
}
