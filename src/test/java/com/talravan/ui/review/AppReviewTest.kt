package com.talravan.ui.review

import android.os.Looper
import android.view.View
import android.widget.TextView
import apiserver.Charm
import com.talravan.Constants.Preference
import com.talravan.R
import com.talravan.data.user.UserDao
import com.talravan.helper.FragmentHelper
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.talravan.ui.AppRun
import com.talravan.ui.base.dialog.AppReviewQuestionDialog
import com.talravan.ui.profile.awaitOnTop
import com.talravan.ui.profile.awaitRunning
import com.talravan.ui.profile.dialog
import com.talravan.ui.shop.startReturningMember
import com.talravan.ui.swipe.SwipeFragment
import com.talravan.ui.thread.closeAndDrain
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own (its instrumentation differs): the Compose views of the swipe cards show no
// words on a second screen in one sandbox.
@Config(qualifiers = "w360dp-h800dp", instrumentedPackages = ["com.talravan.ui.base.dialog"])
class AppReviewTest {

    private val app = AppRun()

    @After
    fun tearDown() = app.closeAndDrain()

    /** The stored time of [key] moved [days] days back, as the dev settings edit it. */
    private fun back(key: Preference, days: Long) = SharedPreferencesHelper.get().let {
        // 86,400,000 ms a day: 3 days moves the time back 259,200,000 ms. A missing key reads -1
        // and moves back from there.
        it.edit().putLong(key.key, it.getLong(key.key, -1L) - days * 86_400_000L).apply()
    }

    @Test
    fun aSubscriberAskedThreeDaysInSaysNoThenAWeekLaterYesAndIsNotAskedAgain() {
        val server = app.server
        val me = server.registerMember("me@test.io", "secret", "Me", sex = 0, birthdate = "1990-05-01")
        // Thirty days ahead: the member counts as a subscriber.
        server.state.members.single { it.id == me }.subscriptionUntil = System.currentTimeMillis() + 30 * 86_400_000L
        // Zoe charmed last, so her card comes first, then Lea's, then Anna's.
        val ids = listOf("Anna", "Lea", "Zoe").mapIndexed { i, name ->
            name to server.registerMember("${name.lowercase()}@test.io", "pw", name, sex = 1, birthdate = "1992-02-0${i + 1}")
                .also { server.state.charms.add(Charm(it, me, System.currentTimeMillis() - 3000 + i * 1000)) }
        }.toMap()

        val logged = app.startReturningMember("me@test.io", "secret")
        // Moved back after the start, once the first launch is stored.
        back(Preference.APPREVIEW_FIRST_LAUNCH, 3)
        // Charms waiting: the app opens their carousel at the start.
        awaitRunning { (FragmentHelper.findFragment(logged, "Swipe") as? SwipeFragment)?.view != null }
        val swipe = FragmentHelper.findFragment(logged, "Swipe") as SwipeFragment
        // Upper case, as the button's word is searched on the card.
        val accept = logged.getString(R.string.carousel_charms_accept).uppercase()

        /** [name]'s charm accepted on the card on top (a contact), then five seconds on: the question, if asked. */
        fun contact(name: String): AppReviewQuestionDialog? {
            app.tap(app.awaitOnTop(swipe, name, accept), accept)
            awaitRunning { server.state.charms.any { it.from == me && it.to == ids[name] } && UserDao.get(ids[name].toString())?.summary?.inContact == true }
            // Five seconds of main-looper time for the delayed question; null below when it is not
            // asked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            return logged.supportFragmentManager.findFragmentByTag("AppReviewQuestionDialog") as AppReviewQuestionDialog?
        }
        fun tap(dialog: String, id: Int) = app.tap(dialog(logged, dialog).requireView().findViewById<View>(id))

        // The pseudo and the question above No and Yes, each word readable over the dimmed carousel; No: the support offer.
        contact("Zoe")!!
        val ask = dialog(logged, "AppReviewQuestionDialog")
        val (pseudo, question, no, yes) = listOf(R.id.appreview_pseudo, R.id.appreview_desc, R.id.appreview_no, R.id.appreview_yes).map { ask.requireView().findViewById<TextView>(it) }
        assertEquals(emptyList<String>(), app.unreadableOverApp(logged, ask.requireDialog(), "appreview_ask", listOf(pseudo, question, no, yes)))
        // Each view must start below the one above it, whatever the screen.
        assertTrue(question.top >= pseudo.bottom && no.top >= question.bottom && yes.top >= question.bottom)
        tap("AppReviewQuestionDialog", R.id.appreview_no)
        val support = dialog(logged, "MultipleChoiceDialog").requireView()
        assertEquals(logged.getString(R.string.support_contact), support.findViewById<TextView>(R.id.first_button).text.toString())
        // The second button leaves the support offer without contacting support.
        tap("MultipleChoiceDialog", R.id.second_button)

        // A week later, Yes: the review flow, which ends at the store's page.
        back(Preference.APPREVIEW_LAST_DIALOG, 7)
        contact("Lea")!!
        tap("AppReviewQuestionDialog", R.id.appreview_yes)
        awaitRunning { shadowOf(logged).nextStartedActivity?.dataString == "market://details?id=${logged.packageName}" }

        // Never asked again.
        back(Preference.APPREVIEW_LAST_DIALOG, 7)
        // Even a week after the Yes, the third contact brings no question.
        assertNull(contact("Anna"))
    }
}
