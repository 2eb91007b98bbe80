package com.talravan.ui.thread

import android.content.Intent
import android.view.View
import apiserver.Message
import com.talravan.App
import com.talravan.Constants
import com.talravan.R
import com.talravan.data.account.awaitUntil
import com.talravan.data.thread.ThreadDao
import com.talravan.ui.AppRun
import com.talravan.ui.DispatchActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThreadTest {

    private val app = AppRun()
    private val server get() = app.server

    @After
    fun tearDown() = app.close()

    private fun message(from: Long, to: Long, content: String, secondsAgo: Int, read: Boolean = false) {
        val state = server.state
        val time = System.currentTimeMillis() - secondsAgo * 1000L
        state.messages.add(Message(state.newId(), from, to, content, "mail", null, time, if (read) time else null))
    }

    @Test
    fun aConversationOpenedFromAPushOrAShortcutIsMarkedNew() {
        val me = server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        val anna = server.registerMember("anna@test.io", "pw", "Anna", sex = 0, birthdate = "1992-02-02")
        message(anna, me, "Hello from Anna", 300, read = true)
        message(me, anna, "Hi Anna", 200)
        val logged = app.startSignedIn("me@test.io", "secret")
        logged.findViewById<View>(R.id.bottom_navigation_threads).performClick()
        app.awaitFragment(logged, "Thread_List")
        awaitUntil { ThreadDao.get(anna)?.user != null && ThreadDao.get(anna)?.status == "replied" }

        // The launcher gets the thread redirect that pushes and shortcuts carry.
        val intent = Intent(App.context, DispatchActivity::class.java)
            .putExtra("REDIRECT", Constants.Redirect.THREAD).putExtra("ID", anna.toString())
        Robolectric.buildActivity(DispatchActivity::class.java, intent).create()
        awaitUntil { ThreadDao.get(anna)?.status == "new" }
    }
}
