/*
 * Seeds the server with one news of each kind for Me: a visit from Anna, a charm from Lea, a charm
 * between Me and Zoe in both directions, and a message from Eva, each a second or so apart. For
 * each kind the test opens the news tab, waits until the words of all four kinds are shown, finds
 * the Compose row holding both the kind's words and the member's name, invokes its click action
 * and waits for the expected fragment, tagged "Swipe" or "Thread", whose "ID" argument is that
 * member's id. A failed wait is rethrown with the kind's words and every fragment's tag,
 * visibility and arguments.
 */
package com.talravan.ui.news

import android.view.View
import apiserver.Charm
import apiserver.Message
import apiserver.Visit
import com.talravan.R
import com.talravan.data.account.awaitUntil
import com.talravan.helper.FragmentHelper
import com.talravan.ui.AppRun
import com.talravan.ui.thread.closeAndDrain
import com.talravan.ui.thread.composeNodes
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.talravan.ui.thread.composeTexts
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp", instrumentedPackages = ["com.talravan.ui.news"])
class NewsTest {

    private val app = AppRun()
    /**
     * A getter, so each use reads the run's current server.
     */
    private val server get() = app.server

    @After
    fun tearDown() = app.closeAndDrain()

    @Test
    fun eachNewsShowsTheWordsOfItsTypeAndOpensWhatItNames() {
        val me = server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        val anna = server.registerMember("anna@test.io", "pw", "Anna", sex = 0, birthdate = "1992-02-02")
        val lea = server.registerMember("lea@test.io", "pw", "Lea", sex = 0, birthdate = "1994-04-04")
        val zoe = server.registerMember("zoe@test.io", "pw", "Zoe", sex = 0, birthdate = "1993-03-03")
        val eva = server.registerMember("eva@test.io", "pw", "Eva", sex = 0, birthdate = "1991-01-01")
        val state = server.state
        val now = System.currentTimeMillis()
        // Times from 4 s to 1 s before now, so no two news share a time.
        state.visits.add(Visit(state.newId(), anna, me, now - 4000))
        state.charms.add(Charm(lea, me, now - 3000))
        // Me's charm to Zoe followed by Zoe's charm back makes the pair the test expects as an
        // accepted charm.
        state.charms.add(Charm(me, zoe, now - 2500))
        state.charms.add(Charm(zoe, me, now - 2000))
        state.messages.add(Message(state.newId(), eva, me, "Hello", "mail", null, now - 1000))

        val logged = app.startSignedIn("me@test.io", "secret")
        // Each kind, by its words, and the screen it opens with the member it names: a visit or a
        // charm the member's profile, an accepted charm or a message the conversation.
        val kinds = listOf(
            R.string.news_type_visit_received to ("Swipe" to anna),
            R.string.news_type_charm_received to ("Swipe" to lea),
            R.string.news_type_charm_accepted to ("Thread" to zoe),
            R.string.news_type_mail_received to ("Thread" to eva)
        )
        // The names that, with a kind's words, single out its row.
        val pseudos = mapOf(anna to "Anna", lea to "Lea", zoe to "Zoe", eva to "Eva")
        kinds.forEachIndexed { index, (words, opens) ->
            logged.findViewById<View>(R.id.bottom_navigation_news).performClick()
            val news = app.awaitFragment(logged, "News_List") as NewsListFragment
            awaitUntil { news.isVisible && kinds.all { logged.getString(it.first) in composeTexts(news.bind.newsCompose) } }
            if (index == 0) app.screenshot(logged, "news")
            // The row of this member with these words.
            var row: SemanticsNode? = composeNodes(news.bind.newsCompose).first { node ->
                val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
                logged.getString(words) in texts && pseudos.getValue(opens.second) in texts
            }
            // Walks up the parents to the first node with a click action, since the texts sit
            // inside the clickable row; null if none has one.
            while (row != null && row.config.getOrNull(SemanticsActions.OnClick) == null) row = row.parent
            row!!.config[SemanticsActions.OnClick].action!!.invoke()
            runCatching {
                awaitUntil {
                    // Each poll advances the main looper by 20 ms, which lets delayed fragment
                    // transactions run.
                    ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
                    // The screen must be visible and carry the named member's id as its "ID"
                    // argument.
                    FragmentHelper.findFragment(logged, opens.first)?.let { it.isVisible && it.arguments?.getString("ID") == opens.second.toString() } == true
                }
            }.onFailure {
                throw AssertionError("${logged.getString(words)}: " + logged.supportFragmentManager.fragments.map { f -> f.tag + " " + f.isVisible + " " + f.arguments?.keySet()?.associateWith { k -> f.arguments?.get(k) } }, it)
            }
        }
    }
}
