/*
 * Runs ThreadRepository over a real ThreadDataSource against TestApiServer's replacement server,
 * with two members registered on it for each test. Each test signs a member in, calls the
 * repository, then checks the returned state, the drafts stored through ThreadMessageDao and the
 * server's own state. tearDown stops the server and deletes the Realm database, so drafts and
 * messages stored by one test are gone for the next.
 */
package com.talravan.data.thread

import com.talravan.data.ResultState
import com.talravan.data.thread.messages.ThreadMessageDao
import com.talravan.data.thread.messages.ThreadMessageDraft
import com.talravan.helper.realm.TalravanRealmModule
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThreadRepositoryTest {

    private val api = TestApiServer()
    private val repository = ThreadRepository(ThreadDataSource(api.apiService, api.callback))
    private val me = api.server.registerMember("me@test.io", "secret", "Me", sex = 1)
    private val other = api.server.registerMember("her@test.io", "secret", "Her", sex = 0)

    @After
    fun tearDown() {
        api.stop()
        TalravanRealmModule.deleteRealmDatabase()
    }

    /**
     * Collects the whole flow and keeps its last state, the outcome after any earlier states the
     * flow emits.
     */
    private fun send(text: String) = runBlocking {
        repository.postThreadMessage(
            ThreadMessageDraft(recipientIds = other.toString(), sender = me.toString(), message = text, type = ThreadRepository.TYPE_MAIL),
            ResultState.Action.POST_THREAD_MESSAGE
        ).toList()
    }.last()

    @Test
    fun aMessageSentIsReadBackByTheOtherMember() {
        api.signIn("me@test.io", "secret")
        val sent = send("Hello there")
        assertEquals(ResultState.Status.SUCCESS, sent.status)
        assertEquals("Hello there", sent.data!!.messages.single().content)
        // Once the message is sent, no draft for the recipient is left behind.
        assertTrue(ThreadMessageDao.getMessageDrafts(other).isNullOrEmpty())

        api.signIn("her@test.io", "secret")
        // Reading with the sender's id from the recipient's session gives the same conversation
        // from her side.
        val read = runBlocking { repository.getThread(me.toString(), ResultState.Action.GET_THREAD).toList() }.last()
        val message = read.data!!.messages.single()
        assertEquals("Hello there", message.content)
        assertEquals(me.toString(), message.from)
        // The member comes with the conversation, so the stored member's state is the server's latest.
        assertEquals("Me", read.data!!.user?.summary?.pseudo)
    }

    @Test
    fun aDraftIsKeptWhileSendingFailsAndSentLater() {
        api.signIn("me@test.io", "secret")
        // The server is down: the send fails
        api.stop()
        val failed = send("Are you there?")
        assertEquals(ResultState.Status.FAILURE, failed.status)
        // The failed send keeps the message as a pending draft, no longer marked as loading.
        val draft = ThreadMessageDao.getFirstPendingMessageDrafts()
        assertNotNull(draft)
        assertFalse(draft!!.loading)
        assertEquals("Are you there?", ThreadMessageDao.getMessageDrafts(other)!!.single().message)

        api.restart()
        val later = runBlocking { repository.postPendingMessageDraft(ResultState.Action.POST_THREAD_MESSAGE).toList() }.last()
        assertEquals(ResultState.Status.SUCCESS, later.status)
        assertEquals("Are you there?", later.data!!.messages.single().content)
        assertNull(ThreadMessageDao.getFirstPendingMessageDrafts())
        // The server holds only one message: the failed attempt never reached it while it was
        // stopped, and the resend added no duplicate.
        assertEquals("Are you there?", api.server.state.messages.single().content)
    }
}
