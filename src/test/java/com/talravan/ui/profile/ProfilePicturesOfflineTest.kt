package com.talravan.ui.profile

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talravan.R
import com.talravan.data.account.awaitUntil
import com.talravan.ui.AppRun
import com.talravan.ui.profile.edit.ProfileEditPicturesFragment
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * My pictures while the phone is offline: the page's failed load is told once, and the page does
 * not ask for the pictures again and again.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: my profile's header needs the profile fields that the app syncs once in a
// sandbox.
@Config(qualifiers = "w360dp-h800dp", instrumentedPackages = ["com.talravan.ui.picture.camera"])
class ProfilePicturesOfflineTest {

    /**
     * One run for the test, with its own server; tearDown closes it after the test.
     */
    private val run = AppRun()

    @After
    fun tearDown() = run.close()

    @Test
    fun picturesThatCannotBeLoadedAreAskedForOnceNotOverAndOver() {
        run.server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        val logged = run.startSignedIn("me@test.io", "secret")
        val tabs = logged.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        tabs.selectedItemId = R.id.bottom_navigation_profile
        val mine = run.awaitFragment(logged, "My_Profile").requireView()
        val edit = logged.getString(R.string.content_description_picture_edit).uppercase()
        awaitUntil { edit in run.composeTexts(mine) }
        run.tap(mine, edit)
        val page = run.awaitFragment(logged, "Pictures_Edit") as ProfileEditPicturesFragment
        awaitUntil { "+" in run.composeTexts(page.requireView()) }

        // The phone goes offline; the member leaves for the home tab and comes back to the page
        // through the profile, and the page loads the pictures again, and fails.
        run.server.stop()
        tabs.selectedItemId = R.id.bottom_navigation_home
        run.awaitFragment(logged, "Home")
        tabs.selectedItemId = R.id.bottom_navigation_profile
        // The wait reads `mine` again, the view taken before leaving the tab, so it counts on the
        // profile's view being kept across tab switches.
        awaitUntil { run.awaitFragment(logged, "My_Profile").isVisible && edit in run.composeTexts(mine) }
        run.tap(mine, edit)
        awaitUntil { page.isVisible }
        // The count covers every such broadcast since the app started, so the test compares counts
        // rather than expecting a number.
        val errorsShown = { shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.count { it.action?.endsWith("DISPLAY_NOTIFICATION") == true } }
        // A second of the phone's time, the requests on their own threads included.
        val second = { repeat(50) { Thread.sleep(20); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) } }
        // The wait idles the main looper itself, so the failed reply posted back to it is handled.
        awaitUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); errorsShown() > 0 }
        // A second goes by before the count is taken, so a failure told late falls in `shown` and
        // is not taken for a repeat.
        second()
        val shown = errorsShown()
        // The failure is told, and the page does not ask again by itself.
        second()
        // The same count a second later: no load failed again, so the page asked no more.
        assertEquals(shown, errorsShown())
    }
}
