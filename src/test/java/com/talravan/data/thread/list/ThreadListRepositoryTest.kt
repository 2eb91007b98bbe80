/*
 * Checks the thread list repository against the replacement API server. It seeds one signed-in
 * member with 21 conversations, then fetches the first page with a forced refresh and then the
 * next page, comparing sizes, order and the hasNext flag. JUnit makes a new instance for each
 * test, so each test gets its own TestApiServer. tearDown deletes the Realm database so that
 * stored threads don't carry over.
 */
package com.talravan.data.thread.list

import apiserver.Message
import com.talravan.data.ResultState
import com.talravan.data.thread.TestApiServer
import com.talravan.data.thread.ThreadDataSource
import com.talravan.helper.realm.TalravanRealmModule
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThreadListRepositoryTest {

    private val api = TestApiServer()

    @After
    fun tearDown() {
        api.stop()
        TalravanRealmModule.deleteRealmDatabase()
    }

    @Test
    fun aConversationListAndItsNextPage() {
        val me = api.server.registerMember("me@test.io", "secret", "Me")
        // 21 members have written, the newest last: one more than a page holds
        (1..21).forEach { i ->
            val other = api.server.registerMember("m$i@test.io", "secret", "Member$i")
            // Each message goes from the other member to me. Its time is (21 - i) seconds ago: 20
            // s for i=1 down to now for i=21, so Member21's message is the newest.
            api.server.state.messages.add(
                Message(api.server.state.newId(), other, me, "Hello $i", "mail", null, System.currentTimeMillis() - (21 - i) * 1000L)
            )
        }
        // Signing in stores the access token the data source sends, so it must follow the
        // registrations.
        api.signIn("me@test.io", "secret")
        val repository = ThreadListRepository(ThreadDataSource(api.apiService, api.callback))

        // Only the last state the flow emits is kept; it holds the settled result.
        val first = runBlocking { repository.getThreads(ResultState.Action.GET_THREADS, forceRefresh = true).toList() }.last()
        assertEquals(ResultState.Status.SUCCESS, first.status)
        // A page holds 20 threads, newest first, so Member1's thread is left for the next page.
        assertEquals(20, first.data!!.threads.size)
        assertEquals("Member21", first.data!!.threads.first().title)
        assertTrue(first.data!!.hasNext)

        val next = runBlocking { repository.getThreadsNext(ResultState.Action.GET_THREADS).toList() }.last()
        // The next page is added to the first: 20 + 1 = 21 threads, with the oldest last.
        assertEquals(21, next.data!!.threads.size)
        assertEquals("Member1", next.data!!.threads.last().title)
        assertFalse(next.data!!.hasNext)
    }
}
