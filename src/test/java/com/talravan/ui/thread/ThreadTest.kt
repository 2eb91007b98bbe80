/*
 * Drives the app's thread screens under Robolectric against the loopback API server that AppRun
 * holds, reading and clicking Compose content through its semantics tree. The top-level helpers
 * find, click and type into Compose nodes by their texts, and wait with awaitUntil until each
 * change reaches the screen. Conversations puts three members and their messages straight into the
 * server's state, signs in as the first member and opens conversations from the list. Each test
 * then acts through the UI and checks the result on the screen, in the view model, in ThreadDao or
 * on the server, and closeAndDrain ends every test.
 */
package com.talravan.ui.thread

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import apiserver.Message
import apiserver.StoredFile
import com.talravan.App
import com.talravan.Constants
import com.talravan.R
import com.talravan.data.account.awaitUntil
import com.talravan.data.config.application.ApplicationDao
import com.talravan.data.credentials.AuthToken
import com.talravan.data.thread.ThreadDao
import com.talravan.data.thread.ThreadRepository
import com.talravan.databinding.ThreadListFragmentBindingImpl
import com.talravan.helper.FragmentHelper
import com.talravan.helper.thread.audio.AudioRecorderHelper
import com.talravan.network.NetworkHelper
import com.talravan.ui.AppRun
import com.talravan.ui.DispatchActivity
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.bsd.ChoicesBSD
import com.talravan.ui.thread.audio.SoundPlayerService
import com.talravan.ui.thread.list.ThreadListFilterDialog
import com.talravan.ui.thread.list.ThreadListFragment
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The semantics nodes of a Compose view, as a member sees them, once a frame has passed and the
 * view has measured its content (a lazy list composes its rows when it is measured, which the
 * frame's draw does on a device).
 */
@OptIn(ExperimentalComposeUiApi::class)
fun composeNodes(view: View): List<SemanticsNode> {
    ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    // The cast expects the Compose view's first child to be its composition root; any other layout
    // throws ClassCastException here.
    val root = (view as ViewGroup).getChildAt(0) as RootForTest
    root.measureAndLayoutForTest()
    // With merging on, a node that merges its descendants carries their texts and descriptions, so
    // a row's words can be found on the row itself.
    return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
}

/**
 * Gives the words that every node shows or describes: a node with the text "Hi" and the
 * description "send" gives both strings. Callers test the list with in or contains.
 */
fun composeTexts(view: View): List<String> = composeNodes(view).flatMap { node ->
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
}

/** Clicks the node that shows [text] (or is described by it), or the nearest one above it that clicks. */
fun composeClick(view: View, text: String) {
    // Text matches as a substring but a description only when it is equal, so "Lea" also finds any
    // text that contains it. The first matching node in tree order is the one used.
    val shows = { node: SemanticsNode ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text }
    }
    awaitUntil { composeNodes(view).any(shows) }
    // The nodes are read again after the wait, as each composeNodes call lets a frame pass and may
    // give a new tree.
    var node: SemanticsNode? = composeNodes(view).first(shows)
    // Walks up to the nearest ancestor that has a click action; reaching the root without one
    // leaves null, and the !! below throws.
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Types [text] in the text field, and waits until the screen shows it. */
fun composeType(view: View, text: String) {
    // Takes the first node that accepts SetText, so the screen is assumed to have a single text
    // field.
    composeNodes(view).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    // Waits for the field's editable text to equal the whole string, not just to contain it.
    awaitUntil { composeNodes(view).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text } }
}

/** Ends the run, then lets the main looper finish Compose's pending frames: a frame left queued
 * when Robolectric clears the looper would keep Compose's dispatcher waiting in the next test. */
fun AppRun.closeAndDrain() {
    close()
    // Up to 20 turns of 50 ms each, one second of looper time in all.
    repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
}

/** Me, Anna and Lea on the replacement server, and the steps to their conversations. */
class Conversations(val app: AppRun) {
    /**
     * A getter, so each use reads the server that AppRun holds at that moment.
     */
    val server get() = app.server
    /**
     * Member ids, which stay 0 until start() registers the three members.
     */
    var me = 0L
    var anna = 0L
    var lea = 0L

    fun message(from: Long, to: Long, content: String, secondsAgo: Int, read: Boolean = false) {
        val state = server.state
        // The Long factor keeps the product from overflowing Int; 300 seconds ago gives now minus
        // 300,000 ms.
        val time = System.currentTimeMillis() - secondsAgo * 1000L
        // "mail" is the server's type for text messages. A read message gets its send time as its
        // read time, while an unread one keeps a null read time.
        state.messages.add(Message(state.newId(), from, to, content, "mail", null, time, if (read) time else null))
    }

    /** Me, with an unread message from Anna and a read one from Lea, signed in on the list of conversations. */
    fun start(): Pair<LoggedActivity, ThreadListFragment> {
        me = server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        anna = server.registerMember("anna@test.io", "pw", "Anna", sex = 0, birthdate = "1992-02-02")
        lea = server.registerMember("lea@test.io", "pw", "Lea", sex = 0, birthdate = "1994-04-04")
        // Anna's message is older and unread and Lea's is newer and read, so the server gives
        // Anna's thread the status "new" and Lea's "read".
        message(anna, me, "Hello from Anna", 300)
        message(lea, me, "Hi from Lea", 200, read = true)
        val logged = app.startSignedIn("me@test.io", "secret")
        logged.findViewById<View>(R.id.bottom_navigation_threads).performClick()
        val list = app.awaitFragment(logged, "Thread_List") as ThreadListFragment
        // The rows are compared as a set, so their order is not checked. A row without a loaded
        // user gives null and keeps the wait going.
        awaitUntil { rows(list).toSet() == setOf("Anna", "Lea") }
        return logged to list
    }

    /**
     * Reads the view model's state, not the screen, so a row can be here before it is drawn.
     */
    fun rows(list: ThreadListFragment): List<String?> =
        list.threadListScreenViewModel.state.value.threads.orEmpty().map { it.data?.user?.summary?.pseudo }

    fun openThread(logged: LoggedActivity, list: ThreadListFragment, pseudo: String, shows: String): ThreadFragment {
        composeClick(list.bind.threadListCompose, pseudo)
        // The fragment can exist before its view is made or shown, hence both checks.
        awaitUntil { (FragmentHelper.findFragment(logged, "Thread") as ThreadFragment?)?.let { it.view != null && it.isVisible } == true }
        val thread = FragmentHelper.findFragment(logged, "Thread") as ThreadFragment
        // Waits for a text of the conversation, so its messages have loaded before the caller
        // looks.
        awaitUntil { shows in composeTexts(thread.bind.threadCompose) }
        return thread
    }
}

/**
 * Native graphics mode renders real graphics, which the screenshots and node bounds rely on; the
 * qualifiers fix a 360 by 800 dp screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp", instrumentedPackages = ["com.talravan.ui.thread"])
class ThreadTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own AppRun and server.
     */
    private val app = AppRun()
    private val server get() = app.server
    private val run = Conversations(app)

    @After
    fun tearDown() = app.closeAndDrain()

    @Test
    fun theListIsFilteredAndSearched() {
        val (logged, list) = run.start()
        // The view model can hold both rows before the list draws them, so this waits for the
        // screen.
        awaitUntil { composeTexts(list.bind.threadListCompose).any { it.contains("Lea") } }
        app.screenshot(logged, "thread_list")

        // The filter icon opens the filter dialog; "new" keeps Anna's unread thread only.
        (list.bind as ThreadListFragmentBindingImpl).mboundView1.performClick()
        awaitUntil { logged.supportFragmentManager.fragments.any { it is ThreadListFilterDialog } }
        val dialog = logged.supportFragmentManager.fragments.first { it is ThreadListFilterDialog }
        app.screenshot(logged, "thread_list_filter", dialog.requireView())
        dialog.requireView().findViewById<View>(R.id.thread_list_filter_unread).performClick()
        // Only Anna's thread is unread, so the unread filter keeps her row alone.
        awaitUntil { run.rows(list) == listOf("Anna") }
        assertEquals(logged.getString(R.string.threads_title_new), list.bind.title.text.toString())

        // Back to all, then the pseudo search of the toolbar.
        list.threadListScreenViewModel.changeThreadsFilter(com.talravan.data.thread.Thread.Companion.ThreadListFilter.ALL)
        awaitUntil { run.rows(list).size == 2 }
        list.bind.toolbar.menu.performIdentifierAction(R.id.menu_search, 0)
        val search = list.bind.toolbar.menu.findItem(R.id.menu_search).actionView as SearchView
        // "le" appears in "Lea" but not in "Anna". The false sets the query without submitting it.
        search.setQuery("le", false)
        awaitUntil { run.rows(list) == listOf("Lea") }

        // The filter dialog open while the phone turns: it closes, as it can't be made again.
        (list.bind as ThreadListFragmentBindingImpl).mboundView1.performClick()
        awaitUntil { logged.supportFragmentManager.fragments.any { it is ThreadListFilterDialog } }
        // Recreating the activity stands for the turn of the phone, and the new activity must come
        // up without the filter dialog.
        val again = app.recreate(logged) as LoggedActivity
        awaitUntil { again.supportFragmentManager.fragments.none { it is ThreadListFilterDialog } }
    }

    @Test
    fun aMessageWrittenInAConversationReachesTheOtherMember() {
        val (logged, list) = run.start()
        val thread = run.openThread(logged, list, "Anna", "Hello from Anna")
        composeType(thread.bind.threadCompose, "Hello Anna, how are you?")
        composeClick(thread.bind.threadCompose, "send")
        awaitUntil { "Hello Anna, how are you?" in composeTexts(thread.bind.threadCompose) }
        app.screenshot(logged, "thread")
        // Reads the conversation as Anna through the server, so the check covers what was stored
        // and not only what the app shows.
        assertTrue(readAs("anna@test.io", "pw", run.me).contains("Hello Anna, how are you?"))
    }

    @Test
    fun aSecondConversationOpenedAfterTheFirstShowsItsOwnMessages() {
        val (logged, list) = run.start()
        run.openThread(logged, list, "Anna", "Hello from Anna")
        logged.onBackPressedDispatcher.onBackPressed()
        awaitUntil { FragmentHelper.findFragment(logged, "Thread_List")?.isVisible == true }
        val thread = run.openThread(logged, list, "Lea", "Hi from Lea")
        // The arguments must name Lea's id, not Anna's, which the first conversation used.
        assertEquals(run.lea.toString(), thread.arguments?.getString("ID"))
        // None of Anna's messages may carry over into Lea's conversation.
        assertTrue("Hello from Anna" !in composeTexts(thread.bind.threadCompose))
    }

    @Test
    fun twoMessagesSentInOneSecondKeepTheirOrder() {
        val (logged, list) = run.start()
        // Anna writes twice within one second (the server's dates are in seconds).
        val second = System.currentTimeMillis() / 1000 * 1000 - 60_000
        server.state.messages.add(Message(server.state.newId(), run.anna, run.me, "First of two", timestamp = second + 100))
        server.state.messages.add(Message(server.state.newId(), run.anna, run.me, "Second of two", timestamp = second + 200))
        val thread = run.openThread(logged, list, "Anna", "Second of two")
        // The window's height bounds both messages, so the check below compares rows that are on
        // screen.
        val height = logged.window.decorView.height.toFloat()
        val tops = listOf("First of two", "Second of two").map { text ->
            composeNodes(thread.bind.threadCompose).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
                .boundsInWindow.also { assertTrue(it.top >= 0f && it.bottom <= height) }.top
        }
        // The earlier message must sit above the later one.
        assertTrue(tops[0] < tops[1])
        app.screenshot(logged, "thread_same_second")
    }

    @Test
    fun aMemberIsReportedFromTheConversation() {
        val (logged, list) = run.start()
        val thread = run.openThread(logged, list, "Anna", "Hello from Anna")
        thread.bind.toolbar.menu.performIdentifierAction(R.id.menu_fake, 0)
        awaitUntil { logged.supportFragmentManager.fragments.any { it is ChoicesBSD && it.view != null } }
        val choices = logged.supportFragmentManager.fragments.first { it is ChoicesBSD }.requireView()
        app.clickText(choices, "Fake profile")
        awaitUntil { (logged.supportFragmentManager.findFragmentByTag("CancelableDialog") as? DialogFragment)?.view != null }
        (logged.supportFragmentManager.findFragmentByTag("CancelableDialog") as DialogFragment).requireView()
            .findViewById<View>(R.id.accept_button).performClick()
        // The report must reach the server from me to Anna, with the choice sent as reason 1.
        awaitUntil { server.state.reports.any { it.from == run.me && it.to == run.anna && it.reasonId == 1L } }
    }

    /** The conversation with [otherId] as the member of [email] reads it from the server. */
    private fun readAs(email: String, password: String, otherId: Long): String {
        val body = AuthToken.getRequestBodyByEmailPassword(email, password)
        // Signs in through the app's own API client and blocks the test thread until the answer
        // comes. The authtoken resource's id is the access token.
        val token = runBlocking {
            app.api.callback.getResponse { app.api.apiService.postAuthToken(NetworkHelper.getApiHeaderToken(body), body) }
        }.data?.firstItem?.id
        // The path has no "api/" prefix, which the server accepts either way. Reading the thread
        // also marks Anna's received messages read on the server.
        val connection = URL(server.baseUrl.removeSuffix("/") + "/threads/$otherId").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        // Returns the raw JSON text. An error status, such as a 401 when the token is null, makes
        // inputStream throw IOException instead.
        return connection.inputStream.bufferedReader().readText()
    }

    @Test
    fun aConversationOpenedFromAPushOrAShortcutIsMarkedNew() {
        run.start()
        // Waits until Lea's thread is stored with its user and is not new, since her message was
        // read. The later change to "new" can then only come from the redirect.
        awaitUntil { ThreadDao.get(run.lea)?.user != null && ThreadDao.get(run.lea)?.status != "new" }

        // The launcher gets the thread redirect that pushes and shortcuts carry.
        val intent = Intent(App.context, DispatchActivity::class.java)
            .putExtra("REDIRECT", Constants.Redirect.THREAD).putExtra("ID", run.lea.toString())
        // Creating the activity is enough for the redirect to reach ThreadDao, as the wait below
        // expects.
        Robolectric.buildActivity(DispatchActivity::class.java, intent).create()
        awaitUntil { ThreadDao.get(run.lea)?.status == "new" }
    }
}
