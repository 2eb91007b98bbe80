package com.talravan.ui.reward

import android.os.Looper
import android.view.View
import com.airbnb.lottie.Lottie
import com.airbnb.lottie.LottieConfig
import com.airbnb.lottie.configurations.reducemotion.ReducedMotionMode
import com.talravan.R
import com.talravan.data.ResultState
import com.talravan.data.account.AccountDao
import com.talravan.helper.FragmentHelper
import com.talravan.ui.AppRun
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.bsd.BaseBSD.Companion.BSDType
import com.talravan.ui.home.HomeFragment
import com.talravan.ui.profile.awaitRunning
import com.talravan.ui.swipe.SwipeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.talravan.ui.reward"])
class MagicModeTest {

    private val app = AppRun()

    @After
    fun tearDown() = app.close()

    /** Signed in on the home grid, its account stored. */
    private fun signIn(email: String, password: String): LoggedActivity {
        val logged = app.startSignedIn(email, password)
        val home = FragmentHelper.findFragment(logged, "Home") as HomeFragment
        // Fetched now and awaited below, so the stored account and the filled grid are there on
        // return.
        home.homeScreenViewModel.homeDataViewModel.data.value!!.account
            .getAccount(true, true, true, true, false, true, ResultState.Action.GET_ACCOUNT_TRIGGER)
        awaitRunning { AccountDao.get() != null && !home.homeScreenViewModel.state.value.products.isNullOrEmpty() }
        return logged
    }

    @Test
    fun aCharmThatFillsTheMagicProgressOpensTheRewardAndStatusSheetsAndCreditsTheCharms() {
        val server = app.server
        val me = server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        val anna = server.registerMember("anna@test.io", "pw", "Anna", sex = 0, birthdate = "1992-02-02")
        server.state.charms.add(apiserver.Charm(anna, me, System.currentTimeMillis() - 1000))
        val member = server.state.members.first { it.id == me }
        // Set so that this one charm fills the progress.
        member.magicProgress = 80f

        val logged = signIn("me@test.io", "secret")
        // Read before the charm, so the 3 credited show as the difference below.
        val before = AccountDao.get()!!.subscription!!.charmsStock!!.toInt()
        FragmentHelper.findFragment(logged, "Home")!!.requireView().findViewById<View>(R.id.home_charm).performClick()
        awaitRunning { (FragmentHelper.findFragment(logged, "Swipe") as? SwipeFragment)?.topCard?.cardModel?.id == anna.toString() }
        (FragmentHelper.findFragment(logged, "Swipe") as SwipeFragment).topCard.swipeRight()

        // The charm's answer carries the rewards: the charms credited on both sides, the magic mode on.
        awaitRunning { logged.bsdManager!!.getBSD(BSDType.REWARD)?.view != null }
        assertEquals(3, member.charmsExtra)
        // The stock is stored as a string.
        assertEquals((before + 3).toString(), AccountDao.get()!!.subscription!!.charmsStock)
        awaitRunning { logged.bsdManager!!.isBsdTypeInQueue(BSDType.MAGIC_MODE_STATUS) }
        // The mode runs from now on.
        assertEquals(true, member.magicUntil > System.currentTimeMillis())
        val sheet = logged.bsdManager!!.getBSD(BSDType.REWARD)!!
        app.screenshot(logged, "reward_charms", sheet.requireDialog().window!!.decorView)

        // The status sheet plays its progress, whose start plays the icon, and closes for the magic
        // mode's sheet; that one closed, the member is back on the home: the home counts the mode
        // down and the main looper goes idle. Lottie plays as on a member's phone, animations on
        // (AppRun turns the system's off for the spinners): with them off, a play that Lottie is
        // given before the sheet is on screen, its animation already loaded, ends without a start.
        Lottie.initialize(LottieConfig.Builder().setReducedMotionOption { ReducedMotionMode.STANDARD_MOTION }.build())
        sheet.dismiss()
        awaitRunning { logged.bsdManager!!.getBSD(BSDType.MAGIC_MODE)?.view != null && !logged.bsdManager!!.isBsdTypeInQueue(BSDType.MAGIC_MODE_STATUS) }
        app.screenshot(logged, "magic_mode", logged.bsdManager!!.getBSD(BSDType.MAGIC_MODE)!!.requireDialog().window!!.decorView)
        logged.bsdManager!!.getBSD(BSDType.MAGIC_MODE)!!.dismiss()
        // Back from the home leaves nothing of the magic mode's sheets.
        logged.onBackPressedDispatcher.onBackPressed()
        val looper = shadowOf(Looper.getMainLooper())
        // Bounded at 1000 tasks run one at a time: a task that keeps posting itself fails the idle
        // check below instead of hanging the test.
        repeat(1000) { if (!looper.isIdle) looper.runOneTask() }
        assertEquals(true, looper.isIdle)
        assertEquals(false, logged.bsdManager!!.isBsdTypeInQueue(BSDType.MAGIC_MODE_STATUS))
        // The counter shows once the sheets are gone.
        assertEquals(View.VISIBLE, (FragmentHelper.findFragment(logged, "Home") as HomeFragment).bind.homeMagicmodeCounter.visibility)
    }
}
