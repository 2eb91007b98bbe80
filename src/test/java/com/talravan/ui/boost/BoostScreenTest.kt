package com.talravan.ui.boost

import android.view.View
import apiserver.Visit
import com.talravan.App
import com.talravan.R
import com.talravan.data.account.AccountDao
import com.talravan.data.account.awaitUntil
import com.talravan.helper.FragmentHelper
import com.talravan.ui.AppRun
import com.talravan.ui.base.bsd.BaseBSD.Companion.BSDType
import com.talravan.ui.home.HomeFragment
import com.talravan.ui.shop.startReturningMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.talravan.ui.boost"])
class BoostScreenTest {

    private val app = AppRun()

    @After
    fun tearDown() = app.close()

    @Test
    fun aBoostIsActivatedCountedDownAndItsResultShown() {
        val me = app.server.registerMember("me@test.io", "secret", "Me", sex = 0, birthdate = "1990-05-01")
        val anna = app.server.registerMember("anna@test.io", "pw", "Anna", sex = 1, birthdate = "1992-02-02")
        val member = app.server.state.members.single { it.id == me }
        member.boostsStock = 2
        val logged = app.startReturningMember("me@test.io", "secret")
        val home = FragmentHelper.findFragment(logged, "Home") as HomeFragment
        awaitUntil { AccountDao.get()?.subscription?.boostsStock == 2 }

        // The boost button, then the one-boost choice of the durations sheet.
        home.requireView().findViewById<View>(R.id.home_boost_container).performClick()
        awaitUntil { logged.bsdManager!!.getBSD(BSDType.CHOICES)?.view != null }
        app.clickText(logged.bsdManager!!.getBSD(BSDType.CHOICES)!!.requireView(), App.getString(R.string.boost_button_with_time, 1))
        awaitUntil { logged.bsdManager!!.getBSD(BSDType.BOOST_ACTIVATED)?.view != null }
        assertTrue(member.boostUntil > System.currentTimeMillis())
        assertEquals(1, member.boostsStock)
        assertEquals(1, AccountDao.get()!!.subscription!!.boostsStock)
        val activated = logged.bsdManager!!.getBSD(BSDType.BOOST_ACTIVATED)!!
        app.screenshot(logged, "boost_activated", activated.dialog!!.window!!.decorView)
        activated.dismiss()

        // Three visits during the boost; it ends on the server. The member comes back to the app:
        // BOOST_RESULT is thrown, the home asks the server's boost and shows its result.
        repeat(3) { app.server.state.visits.add(Visit(id = 1000L + it, from = anna, to = me, timestamp = System.currentTimeMillis())) }
        member.boostUntil = System.currentTimeMillis() - 1
        android.app.Instrumentation().apply { callActivityOnPause(logged); callActivityOnResume(logged) }
        awaitUntil { logged.bsdManager!!.getBSD(BSDType.BOOST_RESULT)?.view != null }
        val result = logged.bsdManager!!.getBSD(BSDType.BOOST_RESULT) as BoostBSD
        assertEquals(App.getString(R.string.boost_result_desc, "3"), result.bind.description.text.toString())
        // The home counter has counted down to its end.
        assertEquals(View.GONE, home.requireView().findViewById<View>(R.id.home_boost_counter).visibility)
        app.screenshot(logged, "boost_result", result.dialog!!.window!!.decorView)
    }
}
