/*
 * Boost flows of a member against the test server, with the member's record changed directly to
 * set boost stock, boost end, subscription and profile fields. The first test spends one of two
 * boosts through the choices sheet, ends the boost on the server and replays pause and resume so
 * that the app shows the boost's result. The second shows a subscriber without boosts reaching the
 * boost shop from the reminder on the news list. Bottom sheets are reached through
 * logged.bsdManager by BSDType and waited on until their view exists.
 */
package com.talravan.ui.boost

import android.view.View
import apiserver.Visit
import com.talravan.App
import com.talravan.R
import com.talravan.data.account.AccountDao
import com.talravan.data.account.awaitUntil
import com.talravan.helper.FragmentHelper
import com.talravan.helper.shop.ContextualShopHelper.ContextualShopType
import com.talravan.ui.AppRun
import com.talravan.ui.base.bsd.BaseBSD.Companion.BSDType
import com.talravan.ui.home.HomeFragment
import com.talravan.ui.shop.ContextualShopBSD
import com.talravan.ui.shop.startReturningMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Robolectric keys its sandboxes on the configuration, instrumented packages included, so this
 * list gives the class a sandbox apart from other test classes; the second test's longer list
 * gives it another.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp", instrumentedPackages = ["com.talravan.ui.boost"])
class BoostScreenTest {

    private val app = AppRun()

    @After
    fun tearDown() = app.close()

    @Test
    fun aBoostIsActivatedCountedDownAndItsResultShown() {
        val me = app.server.registerMember("me@test.io", "secret", "Me", sex = 0, birthdate = "1990-05-01")
        val anna = app.server.registerMember("anna@test.io", "pw", "Anna", sex = 1, birthdate = "1992-02-02")
        val member = app.server.state.members.single { it.id == me }
        // Two boosts, so one activation leaves one, checked both on the server and in the local
        // account below.
        member.boostsStock = 2
        val logged = app.startReturningMember("me@test.io", "secret")
        val home = FragmentHelper.findFragment(logged, "Home") as HomeFragment
        // The local account must hold the stock of 2 before the boost button is tapped.
        awaitUntil { AccountDao.get()?.subscription?.boostsStock == 2 }

        // The boost button, then the one-boost choice of the durations sheet.
        home.requireView().findViewById<View>(R.id.home_boost_container).performClick()
        awaitUntil { logged.bsdManager!!.getBSD(BSDType.CHOICES)?.view != null }
        // The choice is found by its displayed text, the boost_button_with_time string formatted
        // for one boost.
        app.clickText(logged.bsdManager!!.getBSD(BSDType.CHOICES)!!.requireView(), App.getString(R.string.boost_button_with_time, 1))
        awaitUntil { logged.bsdManager!!.getBSD(BSDType.BOOST_ACTIVATED)?.view != null }
        // Activation sets the server's boost end in the future and takes the stock from 2 to 1;
        // the local copy must match.
        assertTrue(member.boostUntil > System.currentTimeMillis())
        assertEquals(1, member.boostsStock)
        assertEquals(1, AccountDao.get()!!.subscription!!.boostsStock)
        val activated = logged.bsdManager!!.getBSD(BSDType.BOOST_ACTIVATED)!!
        // The sheet draws in its own dialog window, so that window's decor view is the one
        // captured.
        app.screenshot(logged, "boost_activated", activated.dialog!!.window!!.decorView)
        activated.dismiss()

        // Three visits during the boost; it ends on the server. The member comes back to the app:
        // BOOST_RESULT is thrown, the home asks the server's boost and shows its result.
        repeat(3) { app.server.state.visits.add(Visit(id = 1000L + it, from = anna, to = me, timestamp = System.currentTimeMillis())) }
        // One millisecond in the past makes the boost already over.
        member.boostUntil = System.currentTimeMillis() - 1
        // Instrumentation runs the activity's own pause and resume callbacks, as leaving the app
        // and coming back would.
        android.app.Instrumentation().apply { callActivityOnPause(logged); callActivityOnResume(logged) }
        awaitUntil { logged.bsdManager!!.getBSD(BSDType.BOOST_RESULT)?.view != null }
        val result = logged.bsdManager!!.getBSD(BSDType.BOOST_RESULT) as BoostBSD
        // The result counts the three visits, passed to the string as "3".
        assertEquals(App.getString(R.string.boost_result_desc, "3"), result.bind.description.text.toString())
        // The home counter has counted down to its end.
        assertEquals(View.GONE, home.requireView().findViewById<View>(R.id.home_boost_counter).visibility)
        app.screenshot(logged, "boost_result", result.dialog!!.window!!.decorView)
    }

    @Test
    // A sandbox of its own: after the first test's run, the news of this one stayed loading.
    @Config(instrumentedPackages = ["com.talravan.ui.boost", "com.talravan.ui.news"])
    fun theBoostReminderOfASubscriberWithNoBoostLeftOpensTheBoostChoices() {
        val me = app.server.registerMember("me@test.io", "secret", "Me", sex = 0, birthdate = "1990-05-01")
        val anna = app.server.registerMember("anna@test.io", "pw", "Anna", sex = 1, birthdate = "1992-02-02")
        // One visit to this member is recorded.
        app.server.state.visits.add(Visit(id = 1000L, from = anna, to = me, timestamp = System.currentTimeMillis()))
        // A subscriber (unlimited charms) with no boost left, whose profile is more than half filled in.
        app.server.state.members.single { it.id == me }.apply {
            // 86,400,000 ms puts the end of the subscription one day ahead.
            subscriptionUntil = System.currentTimeMillis() + 86_400_000L
            others.putAll(mapOf("description" to "I like trains", "job" to "Pilot", "height" to 182, "love_romance" to 5, "love_adventure" to 5))
        }
        val logged = app.startReturningMember("me@test.io", "secret")
        // The reminder on top of the news.
        logged.findViewById<View>(R.id.bottom_navigation_news).performClick()
        val news = app.awaitFragment(logged, "News_List").requireView()
        val reminder = App.getString(R.string.boost_reminder_desc)
        // composeNodes gives node and text pairs; the reminder's bottom must lie between 1 and the
        // window's height, so it is drawn on screen and not just composed.
        awaitUntil { app.composeNodes(news).any { reminder in it.second && it.first.boundsInWindow.bottom in 1f..logged.window.decorView.height.toFloat() } }

        app.clickText(news, reminder)
        awaitUntil { logged.bsdManager!!.getBSD(BSDType.SHOP)?.view != null }
        val sheet = logged.bsdManager!!.getBSD(BSDType.SHOP) as ContextualShopBSD
        // The shop sheet opens on the boost type, with "boost_1" chosen once products are loaded.
        assertEquals(ContextualShopType.BOOST, sheet.type)
        awaitUntil { sheet.selectedProduct != null }
        assertTrue(sheet.bind.title.isShown && sheet.bind.title.text.toString() == App.getString(R.string.boost_title))
        assertEquals("boost_1", sheet.selectedProduct!!.id)
        app.screenshot(logged, "boost_reminder_shop", sheet.dialog!!.window!!.decorView)
    }
}
