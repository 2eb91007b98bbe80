package com.talravan.ui.boost

import android.animation.ValueAnimator
import android.view.View
import android.widget.ProgressBar
import apiserver.Visit
import com.talravan.App
import com.talravan.R
import com.talravan.data.account.AccountDao
import com.talravan.data.account.awaitUntil
import com.talravan.helper.FragmentHelper
import com.talravan.ui.AppRun
import com.talravan.ui.base.bsd.BaseBSD.Companion.BSDType
import com.talravan.ui.shop.startReturningMember
import com.talravan.ui.home.HomeFragment
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        assertEquals(1, member.boostsStock)
        assertEquals(1, AccountDao.get()!!.subscription!!.boostsStock)
        val activated = logged.bsdManager!!.getBSD(BSDType.BOOST_ACTIVATED)!!
        app.screenshot(logged, "boost_activated", activated.dialog!!.window!!.decorView)
        activated.dismiss()

        // The home counter counts down.
        val counter = home.requireView().findViewById<ProgressBar>(R.id.home_boost_counter)
        assertEquals("scale " + ValueAnimator.getDurationScale(), View.VISIBLE, counter.visibility)
        val start = counter.progress
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES)
        assertTrue(counter.progress < start - TimeUnit.MINUTES.toMillis(4))

        // Three visits during the boost; it ends, and its result is shown.
        repeat(3) { app.server.state.visits.add(Visit(id = 1000L + it, from = anna, to = me, timestamp = System.currentTimeMillis())) }
        member.boostUntil = System.currentTimeMillis() - 1
        ShadowLooper.idleMainLooper(26, TimeUnit.MINUTES)
        awaitUntil { logged.bsdManager!!.getBSD(BSDType.BOOST_RESULT)?.view != null }
        assertEquals(View.GONE, counter.visibility)
        val result = logged.bsdManager!!.getBSD(BSDType.BOOST_RESULT) as BoostBSD
        assertEquals(App.getString(R.string.boost_result_desc, "3"), result.bind.description.text.toString())
        app.screenshot(logged, "boost_result", result.dialog!!.window!!.decorView)
    }
}
