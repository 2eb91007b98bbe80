/*
 * Starts the app from DispatchActivity with intents that may carry a REDIRECT extra and checks
 * which screen the logged activity shows. startWith signs in through run.api first so that
 * dispatch hands on to the logged activity, which is then built by hand from the intent dispatch
 * started. The first test passes a profile redirection at start; the second starts without one,
 * waits for the tracking consent, then hands the redirection to the running activity through
 * newIntent.
 */
package com.talravan.ui.home

import android.content.Intent
import com.talravan.Constants
import com.talravan.data.account.awaitUntil
import com.talravan.helper.FragmentHelper
import com.talravan.ui.AppRun
import com.talravan.ui.DispatchActivity
import com.talravan.ui.LoggedActivity
import com.talravan.ui.swipe.SwipeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeRedirectTest {

    private val run = AppRun()
    /**
     * Kept so tearDown can end the activity; runCatching lets run.close still run if ending it
     * throws.
     */
    private var started: ActivityController<LoggedActivity>? = null

    @After
    fun tearDown() {
        started?.let { runCatching { it.pause().stop().destroy() } }
        run.close()
    }

    /** The launcher opened by a push or a deep link, with the redirection in its intent. */
    private fun startWith(intent: Intent): ActivityController<LoggedActivity> {
        // The member must already be registered on the server, as both tests do before calling
        // this.
        run.api.signIn("me@test.io", "secret")
        val dispatch = Robolectric.buildActivity(DispatchActivity::class.java, intent).setup().get()
        val toLogged = shadowOf(dispatch).nextStartedActivity
        return Robolectric.buildActivity(LoggedActivity::class.java, toLogged).setup().also { started = it }
    }

    /**
     * The ID goes in as a string, the form compared against the profile's arguments below.
     */
    private fun toProfile(id: Long) = Intent(Intent.ACTION_MAIN)
        .putExtra("REDIRECT", Constants.Redirect.PROFILE).putExtra("ID", id.toString())

    @Test
    fun aProfileRedirectionInTheIntentOpensThatProfileOverTheHomeTab() {
        run.server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        val anna = run.server.registerMember("anna@test.io", "pw", "Anna", sex = 0, birthdate = "1992-02-02")

        val logged = startWith(toProfile(anna)).get()

        // The profile opens after a short delay of the app's.
        awaitUntil { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); FragmentHelper.getFirstVisibleFragment(logged) is SwipeFragment }
        // The home tab stays under the opened profile.
        assertTrue(FragmentHelper.findFragment(logged, "Home") is HomeFragment)
        // The profile shown is the one whose id the intent carried.
        assertEquals(anna.toString(), FragmentHelper.getFirstVisibleFragment(logged)!!.arguments?.getString("ID"))
    }

    @Test
    fun withoutRedirectionTheTrackingConsentIsAskedAndALaterIntentIsFollowed() {
        run.server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        val anna = run.server.registerMember("anna@test.io", "pw", "Anna", sex = 0, birthdate = "1992-02-02")

        val controller = startWith(Intent(Intent.ACTION_MAIN))
        // With no redirection, the tracking consent comes up first.
        awaitUntil { FragmentHelper.getFirstVisibleFragment(controller.get())?.tag == "Minor_Tracking_Consent" }

        // Another intent, as a shortcut brings it to the running activity, is followed as well.
        controller.newIntent(toProfile(anna))
        // The intent handed to the running activity through newIntent also opens the profile.
        awaitUntil { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); FragmentHelper.getFirstVisibleFragment(controller.get()) is SwipeFragment }
    }
}
